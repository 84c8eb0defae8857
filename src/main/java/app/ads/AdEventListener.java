/*
 * Callback interface for ad lifecycle notifications: loading, load failure, opening, closing, and
 * named service events.
 */
package app.ads;

public interface AdEventListener {
    void onAdFailed();

    void onEvent(VersionedService service, String name, String info);

    void onLoaded();

    void onClosed();

    void onAdOpened();

    void onAdLoaded();
}
