/*
 * Runnable that calls the static _m with the held object. Only when that returns non-null does it
 * call _m again and invoke Zy0 on the result.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class WebViewDestroyer implements Runnable {
    public final zzcgv webView;

    public WebViewDestroyer(zzcgv webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        zzcgv webView = this.webView;
        if (zzcgv._m(webView) != null) {
            zzcgv._m(webView).Zy0();
        }
    }
}
