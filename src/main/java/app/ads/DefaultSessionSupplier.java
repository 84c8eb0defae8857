/*
 * Singleton provider that hands out the shared lightweight executor from AdExecutors.
 */
package app.ads;

public final class DefaultSessionSupplier implements Provider3 {

  public static DefaultSessionSupplier getInstance() {
    return DefaultSessionSupplierHolder.getInstance();
  }

  @Override
  public final Object get() {
    ListeningExecutorService executor;
    executor = AdExecutors.lightweightExecutor;

    // Checks the executor is non-null before returning it.
    Checks.checkNotNull(executor);
    return executor;
  }
}
