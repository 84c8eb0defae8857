package app.ads;

import ad.overlay.OverlayListener;

/**
 * The overlay listener of an overlay opened from a detached web view: each call goes to the
 * client's listener, and a dismissal also stops the web view's loading.
 */
public final class OverlayListenerWrapper implements OverlayListener {
    public final AdWebView webView;
    public final OverlayListener listener;

    public OverlayListenerWrapper(AdWebView webView, OverlayListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public final void onBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    @Override
    public final void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        webView.stopLoading();
    }

    @Override
    public final void onHide() {
        if (listener != null) {
            listener.onHide();
        }
    }

    @Override
    public final void onResume() {
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public final void onShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void setOrientation(int orientation) {
        if (listener != null) {
            listener.setOrientation(orientation);
        }
    }
}
