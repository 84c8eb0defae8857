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
      // Must run on the worker thread.
      resetOwner.manager.checkWorkerThread();
      resetOwner.resetSession(false, false, resetOwner.manager.runtime.getClock().currentTimeMillis());
      // The clock is read twice, so the reset time and the recorded time can differ slightly.
      resetOwner.manager.runtime.getStorage().recordTime(resetOwner.manager.runtime.getClock().currentTimeMillis());
   }
}
