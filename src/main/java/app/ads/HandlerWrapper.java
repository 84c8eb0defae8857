package app.ads;

import android.os.Handler;

/**
 * A {@link HandlerApi} over an Android handler.
 */
public final class HandlerWrapper implements HandlerApi {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
