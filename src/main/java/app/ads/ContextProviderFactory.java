/*
 * Supplies a new ContextualHelper on each get call, built from the held provider cast to
 * ContextHolder and its context.
 */
package app.ads;

public final class ContextProviderFactory implements Provider3 {
  public final Provider2 contextHolderProvider;

  public ContextProviderFactory(Provider2 contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public final Object get() {
    return new ContextualHelper(((ContextHolder) contextHolderProvider).getContext());
  }
}
