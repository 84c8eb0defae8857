package ads;

import android.view.MotionEvent;
import android.view.View;

/** Forwards touch events from a view to the container's gesture detector, if it has one. */
public final class TouchForwarder implements View.OnTouchListener {
    public final WebContainer touchHost;

    public TouchForwarder(WebContainer touchHost) {
        this.touchHost = touchHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The detector is looked up afresh each time, so one that is absent at this moment skips
        // the event.
        WebContainer gesture = this.touchHost;
        if (WebContainer.getGestureDetector(gesture) != null) {
            WebContainer.getGestureDetector(gesture).onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself.
        return false;
    }
}
