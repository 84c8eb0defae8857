/*
 * Callback interface with one no-argument completion method.
 */
package app.ads;

@Deprecated
public interface LegacyCallback {
    void onFinished();
}
