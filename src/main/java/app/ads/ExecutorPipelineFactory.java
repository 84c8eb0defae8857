/*
 * Each get call reads all four providers, casts their values to Options, Executor, Context and
 * Clock, and builds a new ActiveViewTracker around a new Fetcher.
 */
package app.ads;

import android.content.Context;

import app.util.Clock;

import java.util.concurrent.Executor;

public final class ExecutorPipelineFactory
    implements Provider3 {
  public final Provider2 configProvider;
  public final Provider2 executorProvider;
  public final Provider2 contextProvider;
  public final Provider2 optionsProvider;

  public ExecutorPipelineFactory(Provider2 config, Provider2 executor, Provider2 context, Provider2 options) {
    this.configProvider = config;
    this.executorProvider = executor;
    this.contextProvider = context;
    this.optionsProvider = options;
  }

  @Override
  public final Object get() {
    Options options = (Options) configProvider.get();
    Executor executor = (Executor) executorProvider.get();
    Context context = (Context) contextProvider.get();
    // optionsProvider supplies the Clock and configProvider the Options; a value of another type
    // throws ClassCastException.
    Clock clock = (Clock) optionsProvider.get();

    return new ActiveViewTracker(executor, new Fetcher(context, options), clock);

  }
}
