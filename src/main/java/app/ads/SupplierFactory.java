/*
 * Builds a new Session on each get, from the ListenerAdapter3 that the loader yields and the
 * shared utility executor.
 */
package app.ads;

public final class SupplierFactory implements Provider3 {
  public final SessionModule factory;
  public final Provider2 loader;

  public SupplierFactory(SessionModule factory, Provider2 loader) {
    this.factory = factory;
    this.loader = loader;
  }

  @Override
  public final Object get() {
    ListenerAdapter3 adapter = (ListenerAdapter3) loader.get();

    return new Session(adapter, AdExecutors.utilityExecutor);
  }
}
