/*
 * Each get wraps the provider's value, which must be FlagsData, in a new FlagsHolder.
 */
package app.ads;

public final class ProviderWrapper implements Provider3 {
  public final Provider2 provider;

  public ProviderWrapper(Provider2 provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new FlagsHolder((FlagsData) provider.get());
  }
}
