/*
 * Callback run when the ad inspector closes. If closing reports an error, it shows a debug dialog
 * with the error's message through the DebugSignalsManager, using the stored context; a null error
 * does nothing.
 */
package ads.core;

import android.content.Context;

import ads.client.AdErrorParcel;
import ads.client.AdInspectorClosedListenerStub;

public final class ResultCallback extends AdInspectorClosedListenerStub {

  public final DebugSignalsManager loader;
  public final Context context;

  public ResultCallback(DebugSignalsManager loader, Context context) {
    this.loader = loader;
    this.context = context;
  }

  @Override
  public final void onAdInspectorClosed(AdErrorParcel error) {
    if (null != error) {
      loader.showDebugDialog(context, error.message, true , true);
    }
  }
}
