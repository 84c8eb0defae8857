/*
 * Static factory that builds an AdLoader by passing the core components, context, web view, slot
 * index, slot config, clock, scheduler and storage straight to its constructor.
 */
package app.ads;

import android.content.Context;
import app.util.Clock;

public final class AdLoaderCreator implements Supplier {
  public static AdLoader create(
      CoreComponents coreComponents,
      Context context,
      AdWebView adWebView,
      int index,
      SlotConfig slotConfig,
      Clock clock,
      Scheduler scheduler,
      Storage storage) {
    return new AdLoader(
        coreComponents, context, adWebView, index, slotConfig, clock, scheduler, storage);
  }
}
