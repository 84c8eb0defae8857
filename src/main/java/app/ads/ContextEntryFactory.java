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
   * Builds a new AdInspectorController on each call; the casts require a ContextSource and a
   * SessionSupplierFactory.
   */
  @Override
  public final Object get() {
    Context context = ((ContextSource) this.contextProvider).getContext();
    SessionSupplier data = ((SessionSupplierFactory) this.dataProvider).getSessionSupplier();
    return new AdInspectorController(context, data);
  }
}
