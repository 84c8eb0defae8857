/*
 * Builds an AdapterFactory2 on each get() from a fresh AdStubHolder, the shared default ad
 * executor and an Android Context. Null is passed as the last argument. The executor is
 * null-checked before the context is read.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

public final class RouteProvider implements Provider3 {
  public final Provider2 dependency;
  public final Provider2 contextProvider;
  public final Provider2 storeProvider;

  public RouteProvider(
      final Provider2 dependency, final Provider2 contextProvider,
      final Provider2 storeProvider) {
    this.dependency = dependency;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    final AdStubHolder stubHolder = new AdStubHolder();
    final var executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    // The context comes from storeProvider, which must be a ContextHolder at runtime.
    final Context context = ((ContextHolder) this.storeProvider).getContext();
    return new AdapterFactory2(
            stubHolder, executor,
            context, null
    );
  }
}
