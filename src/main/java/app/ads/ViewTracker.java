/*
 * Visibility is recomputed on each layout or scroll pass of the view's tree. Listeners are called
 * only when the result differs from the last one reported, and they get a CallbackResult holding
 * the flag and the visible rectangle. Nothing is reported until start runs; start can run again,
 * directly or after a delay on the main handler.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Watches whether one view is visible on screen (shown, in a visible window, with some part
 * inside it) and tells its listeners each time that changes, from the view's layout and scroll
 * callbacks.
 */
public final class ViewTracker implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    public final Context context;
    public final WeakReference<View> viewRef;
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified. Adding the
     * same listener twice keeps one entry.
     */
    public final Set<Callback3> listeners = new CopyOnWriteArraySet<>();
    /**
     * Null means nothing has been reported since the last start, so the next check always
     * notifies.
     */
    public Boolean lastVisible;

    public ViewTracker(Context context, View view) {
        this.context = context;
        this.viewRef = new WeakReference<>(view);
    }

    public final void addListener(Callback3 listener) {
        listeners.add(listener);
    }

    public final void removeListener(Callback3 listener) {
        listeners.remove(listener);
    }

    /** (Re)starts watching: the listeners hear the view's current visibility at once. */
    public final void start() {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Removing first keeps a repeated start from registering this tracker twice.
        observer.removeOnGlobalLayoutListener(this);
        observer.removeOnScrollChangedListener(this);
        observer.addOnGlobalLayoutListener(this);
        observer.addOnScrollChangedListener(this);
        lastVisible = null;
        check();
    }

    public final void startWithDelay(long delayMillis) {
        AdUtils2.mainHandler.postDelayed(this::start, delayMillis);
    }

    @Override
    public final void onGlobalLayout() {
        check();
    }

    @Override
    public final void onScrollChanged() {
        check();
    }

    final void check() {
        View view = viewRef.get();
        Rect rect = new Rect();
        // Thanks to short-circuiting, the rectangle is filled only when the earlier checks pass,
        // and a collected view counts as hidden. Example: if the view is shown and then scrolled
        // away, true is reported, then false once, and further scrolls while it is off screen
        // report nothing.
        boolean visible = view != null && view.isShown() && view.getWindowVisibility() == View.VISIBLE
                && view.getGlobalVisibleRect(rect);
        if (lastVisible != null && lastVisible == visible) {
            return;
        }
        lastVisible = visible;
        CallbackResult result = new CallbackResult(visible, rect);
        for (Callback3 listener : listeners) {
            listener.onResult(result);
        }
    }
}
