package app.ads;

/** Told of a click on the ad. */
public interface AdLifecycleEvents {
    void onEvent();
}
