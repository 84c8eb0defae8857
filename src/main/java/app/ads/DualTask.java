/*
 * Signal provider of type 47 that waits for two futures and merges their results through
 * StringPairCallable on the default executor. In the code here, both inputs are immediately
 * completed futures holding null, whatever the signal-collection flag returns. The constructor
 * ignores its data argument.
 */
package app.ads;

import ads.client.AdServiceRegistry;

/** A {@link SignalProvider} that combines two pending results into one signal. */
public final class DualTask implements SignalProvider {

  public final SignalSource primary;
  public final ExecutorHandle secondary;
  public final String tag;

  public DualTask(
      SignalSource primary,
      ExecutorHandle secondary,
      String tag,
      byte[] data) {
    this.primary = primary;
    this.secondary = secondary;
    this.tag = tag;
  }

  @Override
  public final ListenableFuture collectSignals() {
    ListenableFuture adSignalsGenerationFuture = FutureUtil.immediateFuture(null);
    if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SIGNAL_COLLECTION_FLAG)) {
      adSignalsGenerationFuture = FutureUtil.immediateFuture(null);
    }
    ListenableFuture firebaseFuture =
        FutureUtil.immediateFuture(null);
    // whenAllSucceed completes only after both inputs succeed. StringPairCallable receives the
    // same two futures so it can read their values.
    return FutureUtil.whenAllSucceed(adSignalsGenerationFuture, firebaseFuture)
        .call(new StringPairCallable(adSignalsGenerationFuture, firebaseFuture), AdExecutors.defaultExecutor);
  }

  @Override
  public final int getSignalType() {
    return 47;
  }
}
