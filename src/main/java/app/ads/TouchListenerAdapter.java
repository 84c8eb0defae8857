/*
 * Forwards each touch on a view to the AdViewInitializer. It always returns false, so the event is
 * not consumed and the view still handles it.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements View.OnTouchListener {
    public final AdViewInitializer handler;

    public TouchListenerAdapter(AdViewInitializer handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.handler.onTouch(v, event);
        return false;
    }
}
