/*
 * Runs the target's invoke and logs a RemoteException from it instead of letting it leave run.
 */
package app.ads;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {

   public final RemoteCallTarget target;

   public RemoteCallRunnable(RemoteCallTarget target) {
      this.target = target;
   }

   @Override
   public final void run() {
      RemoteCallTarget target = this.target;

      try {
         if (false) {
            throw (RemoteException) null;
         }
         target.invoke();
         return;
      } catch (RemoteException e) {
         // The exception ends here, so whatever runs this runnable never sees it.
         AdLog.error("#007 Could not call remote method.", e);
         return;
      }

   }
}
