/*
 * Delayed task that, on the owner's executor, resets the owner and records the reset time in the
 * event buffer.
 */
package app.analytics2;

public final class ResetTask extends DelayedTask2 {
   public final ResetOwner owner;

   public ResetTask(ResetOwner owner, MeasurementHost host) {
      super(host);
      this.owner = owner;
   }

   @Override
   public final void onRun() {
      ResetOwner resetOwner = this.owner;
      resetOwner.owner.assertOnExecutor();
      resetOwner.reset(false, false, resetOwner.owner.module.getClock().currentTimeMillis());
      // The clock is read again here, so this time can be slightly later than the one given to
      // reset.
      resetOwner.owner.module.getEventBuffer().markTime(resetOwner.owner.module.getClock().currentTimeMillis());
   }
}
