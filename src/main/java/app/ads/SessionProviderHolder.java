/*
 * Provider whose get creates a new KeyExchange on every call. The holder passed to the constructor
 * is kept in a public field.
 */
package app.ads;

public final class SessionProviderHolder implements Provider3 {

  public final RequestFactoryHolder provider;

  public SessionProviderHolder(RequestFactoryHolder provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new KeyExchange();
  }
}
