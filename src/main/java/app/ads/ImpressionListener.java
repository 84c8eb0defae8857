package app.ads;

/**
 * Told when an ad's impression is counted.
 */
public interface ImpressionListener {
    void onImpression();
}
