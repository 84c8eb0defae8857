package app.ads;

/** Told to start loading: the ad request is sent, or a shown overlay's web view counts as loaded. */
public interface StartListener {
    void startLoad();
}
