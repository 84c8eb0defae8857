package sponge;

import android.view.View;
import android.view.ViewTreeObserver;

/** Registers layout listeners on a view's own tree observer. */
public final class ViewListeners {
    private ViewListeners() {
    }

    /** Adds the listener to the view's tree observer while it is alive; a null view is skipped. */
    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view == null) {
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(listener);
        }
    }
}
