package app.ads;

/**
 * Holds an ad source and an optional signal source.
 */
public final class SignalHolder {
  public final AdSource adSource;

  public final SignalSource signalSource;

  /**
   * signals may be null; getSignalsRequest then builds its session from this holder instead.
   */
  public SignalHolder(AdSource ads, SignalSource signals) {
    this.adSource = ads;
    this.signalSource = signals;
  }

  public final AdSource getAdSource() {
    return this.adSource;
  }

  /**
   * Returns a session for the signal source, or for a request built from this holder when there
   * is none.
   */
  public final Session getSignalsRequest() {
    if (signalSource != null) {
      // Both branches create a session on the utility executor.
      return new Session(signalSource,
          AdExecutors.utilityExecutor);
    }
    return new Session(
        new SignalsRequestSource(this),
        AdExecutors.utilityExecutor);
  }

  public final SignalSource getSignalSource() {
    return this.signalSource;
  }
}
