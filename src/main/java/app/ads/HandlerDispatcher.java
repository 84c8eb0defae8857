/*
 * Pairs a Handler with the Listener whose events are posted through it.
 */
package app.ads;

import app.listener.Listener;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;
    public final Listener eventListener;

    public HandlerDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.eventListener = listener;
    }
}
