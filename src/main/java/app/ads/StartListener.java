package app.ads;

/** Told when an ad's load starts (a listener of the ad's renderer). */
public interface StartListener {
    void startLoad();
}
