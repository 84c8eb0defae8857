package app.ads;

import android.content.Context;

public final class TrackerFactory implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 optionsProvider;

  public TrackerFactory(
      Provider2 contextProvider,
      Provider2 optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Builds a new Fetcher per call; contextProvider must be a ContextHolder, while options come
   * from the plain get.
   */
  @Override
  public final Object get() {
    Context context = ((ContextHolder) this.contextProvider).getContext();
    Options options = (Options) this.optionsProvider.get();
    return new Fetcher(context, options);
  }
}
