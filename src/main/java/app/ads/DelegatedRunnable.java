/*
 * When run, creates an AdLoader2 for the target's owner and calls its load.
 */
package app.ads;

public final class DelegatedRunnable implements Runnable {

   public final InterstitialLoadCallback target;

   public DelegatedRunnable(InterstitialLoadCallback target) {
      this.target = target;
   }

   @Override
   public final void run() {
      AdLoader2.create(this.target.owner).load();
   }
}
