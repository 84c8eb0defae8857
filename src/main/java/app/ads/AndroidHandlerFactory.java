/*
 * Creates Looper-bound handlers wrapped as HandlerApi and reads time from
 * SystemClock.elapsedRealtime, which counts milliseconds since boot including sleep, so wall-clock
 * changes do not shift it.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class AndroidHandlerFactory implements HandlerFactoryApi {

  @Override
  public final HandlerApi createHandler(Looper looper, Handler.Callback callback) {
    return new HandlerWrapper(new Handler(looper, callback));
  }

  @Override
  public final long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
