/*
 * Runnable that passes the owner's callback and its fixed slot to Dispatcher.dispatch when run.
 */
package app.ads;

public final class DispatchTask2 implements Runnable {
   public final AudioFocusListener owner;
   public final int slot;

   public DispatchTask2(AudioFocusListener owner, int slot) {
      this.owner = owner;
      this.slot = slot;
   }

   @Override
   public void run() {
      Dispatcher.dispatch(this.owner.callback, this.slot);
   }
}
