/*
 * Builds a new ViewVisibilityTracker on every get() call from a context, a set and a background
 * executor. Each of these comes from its own injected provider. The set and executor providers
 * must be the concrete SetProviderFactory and ExecutorProviderFactory types, because get() casts
 * to them.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class AdSignalProvider2 implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 setProvider;
  public final Provider2 executorProvider;

  public AdSignalProvider2(Provider2 contextProvider,
                           Provider2 setProvider,
                           Provider2 executorProvider) {
    this.contextProvider = contextProvider;
    this.setProvider = setProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    // A provider of any other Provider2 type would fail here with a ClassCastException.
    Set set = ((SetProviderFactory) setProvider).get();
    BackgroundExecutor executor = ((ExecutorProviderFactory) executorProvider).getExecutor();
    return new ViewVisibilityTracker(context, set, executor);
  }
}
