/*
 * On each get, takes the context from the wrapped provider, which must be a ContextHolder, and
 * wraps it in a new ContextBinding.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider implements Provider3 {
  public final Provider2 provider;

  public ContextProvider(Provider2 provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Context context = ((ContextHolder) provider).getContext();
    return new ContextBinding(context);
  }
}
