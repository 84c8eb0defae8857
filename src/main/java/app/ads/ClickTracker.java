package app.ads;

/** Takes the click and httpTrack records that the ad's web view logs instead of sending them. */
public interface ClickTracker {
    void track(ClickRecord record);
}
