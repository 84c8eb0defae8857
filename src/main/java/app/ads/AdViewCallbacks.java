package app.ads;

/**
 * One of the roles of the ad web view (AdWebView): the request it is bound to and its ad state.
 */
public interface AdViewCallbacks {
    AdRequest getAdRequest();

    AdWebView2 getAdState();
}
