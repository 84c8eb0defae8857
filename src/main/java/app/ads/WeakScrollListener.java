/*
 * Forwards scroll-change callbacks to a listener held only weakly, so registering with a view tree
 * does not keep that listener alive.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends ViewObserverHolder implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public final void onAttach(ViewTreeObserver observer) {
        // The observer is given this wrapper, never the wrapped listener, and onDetach removes the
        // same wrapper.
        observer.addOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = (ViewTreeObserver.OnScrollChangedListener) this.listenerRef.get();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
        } else {
            // After the listener has been collected, the next scroll calls detachListener instead
            // of forwarding.
            detachListener();
        }
    }

    @Override
    public final void onDetach(ViewTreeObserver observer) {
        observer.removeOnScrollChangedListener(this);
    }
}
