package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a view that overlays the ad, so that the overlay info does not keep the view
 * alive.
 */
public final class ViewReference {
    public final WeakReference<View> viewRef;

    public ViewReference(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
