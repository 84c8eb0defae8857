package app.ads;

import java.util.Map;

/** Sends a click, httpTrack or oda: URL that the ad's web view hands on, with its parameters if any. */
public interface ClickSink {
    void click(String url, Map params);
}
