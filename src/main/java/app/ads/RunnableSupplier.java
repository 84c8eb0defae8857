/*
 * Supplies the module's runnable, asking the RunnableModule anew on every get or getRunnable call.
 */
package app.ads;

public final class RunnableSupplier implements Provider3 {
  public final RunnableModule source;

  public RunnableSupplier(RunnableModule module) {
    source = module;
  }

  @Override
  public final Object get() {
    return source.provideRunnable();
  }

  public final Runnable getRunnable() {
    return source.provideRunnable();
  }
}
