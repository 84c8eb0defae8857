/*
 * Declares a source that hands out a UriDataSource through getProvider.
 */
package app.ads;

public interface ProviderSource {
    UriDataSource getProvider();
}
