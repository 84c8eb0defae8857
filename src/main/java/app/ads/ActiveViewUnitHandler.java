/*
 * Wires one ad web view into visibility tracking. bind registers the view with the tracker and
 * adds three listeners that run on the given executor. It then hands the web view to the
 * active-view tracker and maps two JavaScript messages to starting and clearing that tracker.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ActiveViewUnitHandler {
    public final ActiveViewTracker activeViewListener;
    public final Executor executor;
    public final ViewVisibilityTracker viewTracker;

    public ActiveViewUnitHandler(Executor executor, ActiveViewTracker activeViewListener, ViewVisibilityTracker viewTracker) {
        this.executor = executor;
        this.viewTracker = viewTracker;
        this.activeViewListener = activeViewListener;
    }

    public final void bind(AdWebView adWebView) {
        // A null web view leaves the tracker and the listener untouched.
        if (adWebView != null) {
            this.viewTracker.trackView(adWebView.getView());
            this.viewTracker.track(new RectListener(adWebView), this.executor);
            this.viewTracker.track(new AdViewWrapper(adWebView), this.executor);
            this.viewTracker.track(this.activeViewListener, this.executor);
            this.activeViewListener.setListener(adWebView);
            // The page itself decides when tracking starts and stops, and both handlers ignore the
            // view and the parameters.
            adWebView.setJavascriptListener("/trackActiveViewUnit", (view, params) -> this.activeViewListener.start());
            adWebView.setJavascriptListener("/untrackActiveViewUnit", (view, params) -> this.activeViewListener.clearPending());
        }
    }
}
