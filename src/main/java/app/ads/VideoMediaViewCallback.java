package app.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

/**
 * Signal callback for a video media view; a reset is forwarded to the view's media listener.
 */
public final class VideoMediaViewCallback implements SignalCollector2{
    public final VideoMediaView view;

    public VideoMediaViewCallback(VideoMediaView view) {
        this.view = view;
    }

    @Override
    public final JSONObject getSignals() {
        // This collector supplies no signals; callers always receive null.
        return null;
    }

    @Override
    public final void recordTouch(MotionEvent event) {
    }

    @Override
    public final void reset() {
        // Sends only when the view currently has a media listener; otherwise the reset does
        // nothing.
        if (VideoMediaView.getMediaView(view) != null) {
            VideoMediaView.getMediaView(view).send("_videoMediaView");
        }
    }

    @Override
    public final JSONObject getDebugSignals() {
        return null;
    }
}
