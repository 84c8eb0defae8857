/*
 * Handler that reports failures. A Throwable from dispatch still reaches the caller after it is
 * reported, while an Exception in handleMessage is only logged and swallowed so the looper keeps
 * running. Errors thrown in handleMessage are not caught.
 */
package ads.core;

import android.os.Looper;
import android.os.Message;

import app.ads.HandlerBase;
import ads.ServiceLocator;

public final class SafeHandler extends HandlerBase {

  public SafeHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void dispatchMessageInternal(Message message) {
    try {
      super.dispatchMessageInternal(message);
    } catch (Throwable t) {
      // Report the crash, then let it propagate.
      ServiceLocator.getViewUtils();
      ServiceLocator.getThreadPool().reportThrowable(t, "AdMobHandler.dispatchMessage");
      throw t;
    }
  }

  @Override
  public final void handleMessage(Message message) {
    try {
      super.handleMessage(message);
    } catch (Exception e) {
      ServiceLocator.getThreadPool().logCsiError(e, "AdMobHandler.handleMessage");
    }
  }
}
