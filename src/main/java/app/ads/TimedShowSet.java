package app.ads;

/** What a full-screen ad's show is timed by; its timeout starts when the ad's overlay opens. */
public interface TimedShowSet {
    void startTimeout();
}
