package ads;

/**
 * One of the roles of the ad web view (app.ads.AdWebView); nothing is called through it by itself.
 */
public interface SignalReceiver {
}
