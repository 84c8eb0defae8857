/*
 * Creates a new Session on each get from the ConnectionListener2 supplied by connectionSource and
 * the shared AdExecutors.utilityExecutor.
 */
package app.ads;

public final class ServiceFactory2 implements Provider3 {
  public final SessionModule factory;
  public final Provider2 connectionSource;

  public ServiceFactory2(SessionModule factory, Provider2 connectionSource) {
    this.factory = factory;
    this.connectionSource = connectionSource;
  }

  @Override
  public final Object get() {
    return new Session(
        (ConnectionListener2) this.connectionSource.get(),
        AdExecutors.utilityExecutor);
  }
}
