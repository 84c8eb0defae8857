package app.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor backed by a Handler.
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(ResponseDelivery responseDelivery, Handler handler) {
        // The first constructor parameter is not used.
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Tasks run later on the Handler's looper thread, in posting order, never on the calling
        // thread.
        this.handler.post(runnable);
    }
}
