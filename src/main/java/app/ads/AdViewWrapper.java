package app.ads;

import android.os.SystemClock;

/** Tells an ad web view, as its host, each change of its visibility with the time it was seen. */
public final class AdViewWrapper implements Callback3 {
    public final AdWebView webView;

    public AdViewWrapper(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onResult(CallbackResult result) {
        webView.onVisibilityChanged(result.success, SystemClock.elapsedRealtime());
    }
}
