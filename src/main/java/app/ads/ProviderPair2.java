/*
 * Interface pairing factories for a RemoteSignalCaller and an AdLoaderClient.
 */
package app.ads;

public interface ProviderPair2 {
    RemoteSignalCaller createPrimary();

    AdLoaderClient createSecondary();
}
