/*
 * Applies consent settings from a Bundle on the manager, unless the app config already carries a
 * GMP app id, in which case it only logs and leaves consent unchanged.
 */
package app.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentRunnable implements Runnable {
  public final Bundle getValue;
  public final MeasurementManager newState;
  public final long oldSize;

  public ConsentRunnable(MeasurementManager measurementManager, Bundle bundle, long oldSize) {
    this.newState = measurementManager;
    getValue = bundle;
    this.oldSize = oldSize;
  }

  @Override
  public final void run() {
    MeasurementManager newState = this.newState;
    Bundle bundle = getValue;
    long oldSize = this.oldSize;
    if (!TextUtils.isEmpty(
            newState
                .module
                .getAppConfig()
                .getGmpAppId())) {
      newState
          .module
          .getDiagnostics()
          .getLogger()
          .getInfoLogger()
          .log(
              "Using developer consent only; google app id found");
      return;
    }
    // Passes 0 and the captured oldSize as the remaining arguments.
    newState.setConsentFromBundle(bundle, 0, oldSize);
  }
}
