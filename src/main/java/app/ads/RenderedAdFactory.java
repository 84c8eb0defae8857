/*
 * The static create builds a RenderedAd by passing its eight arguments, in order, to the
 * constructor.
 */
package app.ads;

import android.content.Context;

public final class RenderedAdFactory
    implements Provider3 {
  public static RenderedAd create(CoreComponents components, Context context, RequestContext requestContext, Scheduler scheduler, AdClock clock, Logger3 logger, Cache cache, TimedShowSet timedShowSet) {
    return new RenderedAd(components, context, requestContext, scheduler, clock, logger, cache, timedShowSet);
  }
}
