package app.ads;

import android.graphics.Rect;

/** The outcome handed to a {@link Callback3} or {@link ResultCallback}: for a view, whether it is visible and its visible rectangle. */
public final class CallbackResult {
    public final boolean success;
    public final Rect rect;

    public CallbackResult(boolean success, Rect rect) {
        this.success = success;
        this.rect = rect;
    }
}
