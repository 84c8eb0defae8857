package app.ads;

import android.view.View;

/**
 * Waits for the ad's web view to be attached, then starts the client's safe-browsing view check
 * on it and stops listening.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AdWebViewClient client;
    public final SafeBrowsingHost host;

    public AttachStateListener(AdWebViewClient client, SafeBrowsingHost host) {
        this.client = client;
        this.host = host;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        AdWebViewClient.scheduleViewCheck(client, view, host, 10);
        client.removeAttachListener();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
