package app.ads;

import android.view.Display;

/**
 * Times the release of video frames to the display: keeps the default display's refresh rate and
 * the length of one refresh (vsync) period, both unknown (-1) while there is no display.
 */
public final class FrameReleaseHelper {
    public float refreshRate = -1f;
    public long vsyncDurationNs = -1L;

    public static void onDefaultDisplayChanged(FrameReleaseHelper helper, Display display) {
        if (display == null || display.getRefreshRate() <= 0f) {
            helper.refreshRate = -1f;
            helper.vsyncDurationNs = -1L;
            return;
        }
        helper.refreshRate = display.getRefreshRate();
        helper.vsyncDurationNs = (long) (1_000_000_000L / (double) helper.refreshRate);
    }
}
