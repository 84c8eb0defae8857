package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler whose message dispatch goes through dispatchMessageInternal, which subclasses wrap. */
public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        dispatchMessageInternal(message);
    }

    public void dispatchMessageInternal(Message message) {
        super.dispatchMessage(message);
    }
}
