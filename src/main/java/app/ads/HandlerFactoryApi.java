package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes handlers on a looper and reads the clock they are timed by.
 */
public interface HandlerFactoryApi {
    HandlerApi createHandler(Looper looper, Handler.Callback callback);

    long elapsedRealtime();
}
