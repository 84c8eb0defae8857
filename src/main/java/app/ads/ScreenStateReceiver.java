/*
 * Broadcast receiver that turns screen and unlock broadcasts into boolean calls on a
 * ForegroundTracker. Screen-off passes true and user-present passes false. Screen-on passes false
 * only when the keyguard is not restricting input, so waking to a lock screen changes nothing.
 */
package app.ads;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {

   public final ForegroundTracker listener;

   public ScreenStateReceiver(final ForegroundTracker listener) {
      this.listener = listener;
   }


   @Override
   public final void onReceive(Context context, Intent intent) {
      // A null intent is ignored.
      if (intent == null) {
         return;
      }

      if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
         ForegroundTracker.setScreenOn(this.listener, true);
      } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
         ForegroundTracker.setScreenOn(this.listener, false);
      } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
         final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
         // A null KeyguardManager from getSystemService is treated as no change.
         if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
            ForegroundTracker.setScreenOn(this.listener, false);
         }
      }
   }
}
