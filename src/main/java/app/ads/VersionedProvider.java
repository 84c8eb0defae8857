package app.ads;

/**
 * Collects its signal by submitting SignalsCallable.INSTANCE to the injected executor and
 * returning that future directly; the signal type it reports is fixed at 51.
 */
public final class VersionedProvider implements SignalProvider {
   public final ListeningExecutorService executorService;

   public VersionedProvider(ListeningExecutorService versionService) {
      this.executorService = versionService;
   }

   @Override
   public final ListenableFuture collectSignals() {
      ListenableFuture versionFuture = this.executorService.submitCallable(SignalsCallable.INSTANCE);
      return versionFuture;
   }

   @Override
   public final int getSignalType() {
      return 51;
   }
}
