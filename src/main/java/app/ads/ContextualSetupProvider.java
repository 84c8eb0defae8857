/*
 * Creates a new AudioStateTask on each get() from the default ad executor and the context of the
 * context provider.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

/** This factory class creates a new {@link AudioStateTask}. */
public final class ContextualSetupProvider implements Provider3 {
    public final Provider2 dependencyProvider;
    public final Provider2 contextProvider;

  public ContextualSetupProvider(
      Provider2 applicationModule, Provider2 clientStateProvider) {
    this.dependencyProvider = applicationModule;
    this.contextProvider = clientStateProvider;
  }

  @Override
  public final Object  get() {
      ListeningExecutorService ss;
      ss = AdExecutors.defaultExecutor;
      // Fails at once if the default executor has not been set.
      Preconditions.checkNotNullRef(ss);

      // The context provider must itself be a ContextHolder, or this cast throws
      // ClassCastException.
      ContextHolder holder = (ContextHolder) this.contextProvider;

      Context context = holder.getContext();

      AudioStateTask sc = new AudioStateTask(ss, context);

      return sc;

  }

}
