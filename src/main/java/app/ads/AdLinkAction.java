/*
 * Adapts an AdAction to a ViewCallbacks listener. View binding, clicks and dismissals are
 * forwarded to the listener, and the label and URL given at construction are returned unchanged.
 */
package app.ads;

import android.view.View;
import ads.ViewCallbacks;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

/** An action which proxies {@link AdAction} to a {@link ViewCallbacks}. */
public final class AdLinkAction extends AdAction {
    public final ViewCallbacks listener;
    public final String label;
    public final String url;

    public AdLinkAction(ViewCallbacks listener, String label, String url) {
        this.listener = listener;
        this.label = label;
        this.url = url;
    }

    /**
     * A null wrapper is ignored; otherwise the unwrapped object must be a View, or the cast
     * throws.
     */
    @Override
    public void bindView(ObjectWrapper view) {
        if (view == null) {
            return;
        }

        listener.onViewAttached((View) ObjectUnwrapper.unwrap(view));
    }

    @Override
    public void onClick() {
        listener.onDestroy();
    }

    @Override
    public void onDismiss() {
        listener.onCreate();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
