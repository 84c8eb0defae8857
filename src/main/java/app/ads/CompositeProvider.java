/*
 * Provider that builds a new ProxyComponent on every get, pulling a context, executor, ad
 * component and event tracker from four separate providers.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/** Creates {@link ProxyComponent} objects on calls to {@link #get()}. */
public final class CompositeProvider implements Provider3 {

  public final Provider2 contextProvider;
  public final Provider2 executorProvider;
  public final Provider2 componentProvider;
  public final Provider2 trackerProvider;

  public CompositeProvider(
      Provider2 contextProvider,
      Provider2 executorProvider,
      Provider2 componentProvider,
      Provider2 trackerProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.componentProvider = componentProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is queried on every call, in constructor order, and its result cast to the
    // matching parameter type, so a provider yielding the wrong type fails here with
    // ClassCastException.
    return new ProxyComponent(
        (Context) contextProvider.get(),
        (Executor) executorProvider.get(),
        (AdComponent) componentProvider.get(),
        (EventTracker) trackerProvider.get());
  }
}
