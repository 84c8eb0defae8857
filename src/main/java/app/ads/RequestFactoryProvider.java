/*
 * Creates a new object on each get by asking the supplier for its factory and calling create with
 * a clock and the settings from the log-writer holder. Only the first provider is called through
 * get; the other two are cast and queried directly, so they must be of those types.
 */
package app.ads;

import app.util.Clock;

/**
 * Provides the object created by a {@link ResultSupplier} from a clock and request settings.
 */
public final class RequestFactoryProvider implements Provider3 {

  public final Provider2 pipelineProvider;

  public final Provider2 executorsProvider;

  public final Provider2 logWriterSupplierProvider;

  public RequestFactoryProvider(
      Provider2 pipelineProvider,
      Provider2 executorsProvider,
      Provider2 logWriterSupplierProvider) {
    this.pipelineProvider = pipelineProvider;
    this.executorsProvider = executorsProvider;
    this.logWriterSupplierProvider = logWriterSupplierProvider;
  }

  @Override
  public Object get() {
    Clock clock = ((Clock) pipelineProvider.get());

    return ((ResultSupplier) executorsProvider).get().create(
        clock, ((DaProviderHolder) logWriterSupplierProvider).provide().settings);
  }
}
