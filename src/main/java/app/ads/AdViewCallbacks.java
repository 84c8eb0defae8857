package app.ads;

/**
 * One of the roles of the ad web view (AdWebView); nothing is called through it by itself.
 */
public interface AdViewCallbacks {
}
