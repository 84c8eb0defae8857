package app.ads;

import android.os.Bundle;

/**
 * Where a native content ad served by {@link SessionBridge} sends the reports its view makes:
 * the impression, a click, an update of the click's metadata, and a touch.
 */
public interface AdSessionCallbacks {
    /** The ad's impression was recorded. */
    void start();

    /** The ad was clicked; the bundle holds the click's details. */
    void saveState(Bundle clickInfo);

    /** The metadata of the ad's click changed. */
    void restoreState(Bundle clickInfo);

    /** A touch on the ad; true if it was taken. */
    boolean consume(Bundle touchInfo);
}
