/*
 * Handler bound to an explicit Looper, with or without a callback, so its messages are handled on
 * that looper's thread.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
