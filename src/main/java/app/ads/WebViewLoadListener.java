/*
 * Turns a boolean load result into LoadCallback calls: true reports success, false a ViewError
 * with code 1.
 */
package app.ads;

public final class WebViewLoadListener implements BooleanCallback {
    public final LoadCallback callback;

    public WebViewLoadListener(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void onEnabledChanged(boolean loaded) {
        if (loaded) {
            this.callback.onSuccess();
        } else {
            this.callback.onError(new ViewError(1, "Image Web View failed to load."));
        }
    }
}
