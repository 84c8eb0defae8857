package app.ads.nativead;

/**
 * The native ad of the app-facing ad API. So far the ad client reads only its class name, to tell
 * its load call in a stack trace (AdUtils2).
 */
public abstract class NativeAdBase {
}
