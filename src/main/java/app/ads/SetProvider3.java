/*
 * Wraps the Set from a SetProviderFactory in a new SetProviderImpl on each get() call. The
 * delegate must be a SetProviderFactory, or the cast fails.
 */
package app.ads;

import java.util.Set;

public final class SetProvider3 implements Provider3 {
  public final Provider2 delegate;

  public SetProvider3(Provider2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Set set = ((SetProviderFactory)delegate).get();
    return new SetProviderImpl(set);
  }
}
