package app.ads;

/** Told that an ad loaded, and then that it rendered. */
public interface AdRenderListener {
    void onAdLoaded();

    void onAdRendered();
}
