/*
 * Supplies signals of type 24 by submitting TemplateName.DEFAULT to the given executor service and
 * returning the resulting future.
 */
package app.ads;

public final class KeyTemplateProvider implements SignalProvider {
  public final ListeningExecutorService encryptedCounter;

  public KeyTemplateProvider(ListeningExecutorService encryptedCounter) {
    this.encryptedCounter = encryptedCounter;
  }

  @Override
  public final ListenableFuture collectSignals() {
    return this.encryptedCounter.submitCallable(TemplateName.DEFAULT);
  }

  @Override
  public final int getSignalType() {
    return 24;
  }
}
