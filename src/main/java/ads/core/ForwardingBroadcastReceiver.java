/*
 * Passes each broadcast, with its context and intent, to a static method on ScreenReceiverManager
 * together with the owner given at construction, and keeps no state of its own.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every received broadcast to a {@link ScreenReceiverManager}.
 */
public final class ForwardingBroadcastReceiver extends BroadcastReceiver {
  public final ScreenReceiverManager owner;

  public ForwardingBroadcastReceiver(ScreenReceiverManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    ScreenReceiverManager.forwardBroadcast(owner, context, intent);
  }
}
