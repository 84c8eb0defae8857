package app.ads;

/** Told when an ad made an impression. */
public interface AdStateListener {
    void onAdImpression();
}
