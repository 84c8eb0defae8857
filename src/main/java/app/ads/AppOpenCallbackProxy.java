package app.ads;

/** The load callback of an app-open ad, told when the ad closes. */
public interface AppOpenCallbackProxy {
    void onAdClosed();
}
