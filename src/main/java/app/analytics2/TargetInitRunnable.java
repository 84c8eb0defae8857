/*
 * Defers ScreenTracker.getLastAppScreen for the target until run(), then stores the result in the
 * target's loggedScreen field.
 */
package app.analytics2;

public final class TargetInitRunnable implements Runnable {
   public final ScreenTracker target;

   public TargetInitRunnable(ScreenTracker target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.target.loggedScreen = ScreenTracker.getLastAppScreen(this.target);
   }
}
