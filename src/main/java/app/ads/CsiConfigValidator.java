/*
 * Checks a CsiConfiguration before recording it. A null context, or an afma version that is null
 * or empty, throws IllegalArgumentException; otherwise the context, version, slot and extras go to
 * the sink, with slot and extras unchecked.
 */
package app.ads;

import android.text.TextUtils;

@Deprecated
public final class CsiConfigValidator {
  public static final void submitCsiConfig(
      CsiSink csiSink, CsiConfiguration csiConfiguration) {
    if (csiConfiguration.getContext() == null) {
      throw new IllegalArgumentException(
          "Context can't be null. Please set up context in CsiConfiguration.");
    } else if (TextUtils.isEmpty(csiConfiguration.getAfmaVersion())) {
      throw new IllegalArgumentException(
          "AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
    } else {
      csiSink.record(
          csiConfiguration.getContext(),
          csiConfiguration.getAfmaVersion(),
          csiConfiguration.getSlot(),
          csiConfiguration.getExtras());
    }
  }
}
