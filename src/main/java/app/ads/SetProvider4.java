package app.ads;

import java.util.Set;

/** Provides an {@link ImmutableSetProvider} built from the set of the injected provider. */
public final class SetProvider4 implements Provider3 {

    public final Provider2 delegate;

    public SetProvider4(Provider2 provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {

      Set fs;
      // The delegate must be a SetProviderFactory. Each call wraps the set it returns in a new
      // ImmutableSetProvider.
      fs = ((SetProviderFactory)this.delegate).get();
      ImmutableSetProvider isp;
      isp = new ImmutableSetProvider(fs);
      return isp;

  }
}
