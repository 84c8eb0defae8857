/*
 * Marks the owner's screen as active when the user becomes present after unlocking, and as
 * inactive when the screen turns off. Screen-on by itself and every other action leave the state
 * unchanged.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
  public final DebugHelper owner;

  public ScreenStateReceiver(DebugHelper owner, ScreenCallback callback) {
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
      DebugHelper.setScreenActive(owner,true);
      return;
    }
    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      DebugHelper.setScreenActive(owner, false);
      return;
    }
  }
}
