/*
 * Runnable that reads a double flag for the current app id and publishes it through an
 * AtomicReference, then wakes a waiter.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class WaitForResultTask implements Runnable {
   public final MeasurementManager owner;
   public final AtomicReference atomicReference;

   public WaitForResultTask(MeasurementManager owner, AtomicReference atomicReference) {
      this.owner = owner;
      this.atomicReference = atomicReference;
   }

   @Override
   public final void run() {
      AtomicReference reference = this.atomicReference;
      synchronized(reference) {
         try {
            this.atomicReference.set(this.owner.module.getSettings().readDoubleFlag(this.owner.module.getAppConfig().getAppId(), ConfigKeys.LOOKUP_FLAG));
         } finally {
            // notify sits in finally, so a thread waiting on this reference wakes even if the read
            // throws; notify wakes at most one such thread.
            reference.notify();
         }
      }
   }
}
