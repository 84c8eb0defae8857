package app.ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Hands a session's state to the script of the web view the session was made for, while it lives. */
public final class SessionPublisher {
    public final WeakReference<WebView> viewRef;

    public SessionPublisher(WebView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final boolean hasView() {
        return viewRef.get() != null;
    }

    public final WebView getView() {
        return viewRef.get();
    }
}
