/*
 * Task that calls a reflected static method with the context's content resolver and reports the
 * boolean result through the callback's flags, 2 for true and 1 for false.
 */
package app.ads;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class SettingQuery extends BaseTask {

  public SettingQuery(TaskContext context, String uri, String type, FrameBuilder callback, int requestType, int requester) {
    // uri, type and requester are not passed on; the base gets empty strings and 49.
    super(context,"","",callback,requestType,49);
  }

  @Override
  public final void run() throws IllegalAccessException, InvocationTargetException {
    // Set before the call, so the failure path that is caught keeps this value.
    callback.setFlags(3);
    try {
      boolean isLeDevice = ((Boolean)method.invoke(null, super.context.getContentResolver())).booleanValue();
      super.callback.setFlags(true == isLeDevice ? 2 : 1);
    } catch (InvocationTargetException e) {
      // A missing setting leaves the flags at 3.
      if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
        // Any other failure inside the invoked method is rethrown to the caller.
        throw e;
      }
    }
  }
}
