package app.ads;

import android.content.Context;

public final class ContextEntryFactory implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 dataProvider;

  public ContextEntryFactory(
      Provider2 contextProvider,
      Provider2 dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Builds a new AdInspectorController on each call; the casts require a ContextHolder and a
   * SessionSupplier.
   */
  @Override
  public final Object get() {
    Context context = ((ContextHolder) this.contextProvider).getContext();
    VersionInfo data = ((SessionSupplier) this.dataProvider).getTyped();
    return new AdInspectorController(context, data);
  }
}
