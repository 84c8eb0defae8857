/*
 * On any broadcast, turns network debug logging off and then asks AdDebugLogUpdater to decide
 * again, so logging restarts only while developer settings are enabled.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.NetworkDebugLogger;

public final class DebugLogReceiver extends BroadcastReceiver {
  public DebugLogReceiver(DebugHelper debugHelper, ReceiverToken receiverToken) {
  }

  @Override // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    NetworkDebugLogger.disableDebugLogging();
    AdDebugLogUpdater.updateEnablement(context);
  }
}
