/*
 * Wraps a view through a weak reference and lets subclasses attach to or detach from its
 * ViewTreeObserver. Both actions look up a live observer first and do nothing if the view has been
 * collected or the observer is no longer alive.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewObserverHolder {
    /**
     * A weak reference, so this holder does not keep the view alive.
     */
    public final WeakReference viewRef;

    public ViewObserverHolder(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void attachListener() {
        ViewTreeObserver observer = obtainObserver();
        if (observer != null) {
            onAttach(observer);
        }
    }

    public abstract void onAttach(ViewTreeObserver viewTreeObserver);

    public final ViewTreeObserver obtainObserver() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A dead observer is treated like a missing one, so subclass hooks only ever get a live
        // observer.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            return null;
        }
        return viewTreeObserver;
    }

    public final void detachListener() {
        ViewTreeObserver observer = obtainObserver();
        if (observer != null) {
            onDetach(observer);
        }
    }

    public abstract void onDetach(ViewTreeObserver viewTreeObserver);
}
