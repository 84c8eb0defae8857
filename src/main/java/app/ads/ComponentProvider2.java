/*
 * Factory that builds a new Component on every get() call. It pulls a regex matcher, a dispatcher,
 * a call context and a registry from four providers, in that order.
 */
package app.ads;

public final class ComponentProvider2 implements Provider3 {
  public final Provider2 regexProvider;
  public final Provider2 dispatcherProvider;
  public final Provider2 callContextProvider;
  public final Provider2 registryProvider;

  public ComponentProvider2(Provider2 regexProvider, Provider2 dispatcherProvider, Provider2 callContextProvider, Provider2 registryProvider) {
     this.regexProvider = regexProvider;
     this.dispatcherProvider = dispatcherProvider;
     this.callContextProvider = callContextProvider;
     this.registryProvider = registryProvider;
  }

  @Override
  public final Component get() {
     // Each cast throws ClassCastException if its provider yields a value of another type.
     return new Component(
        (RegexMatcher)this.regexProvider.get(),
        (Dispatcher)this.dispatcherProvider.get(),
        (CallContext)this.callContextProvider.get(),
        (Registry)this.registryProvider.get()
     );
  }
}
