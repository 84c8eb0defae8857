/*
 * Static factory that builds a new RewardedAdImpl on each call, passing all ten dependencies to
 * its constructor unchanged and in the same order.
 */
package app.ads;

import android.content.Context;
import app.util.Clock;

public final class RewardedAdFactory implements AdComponentFactory {
    public static RewardedAdImpl create(CoreComponents coreComponents, Context context, AdWebView adWebView, Clock clock, Scheduler scheduler, TimedShowSet timedShowSet, RewardedRequestListener rewardedRequestListener, EventLogger eventLogger, AdRequestListener adRequestListener, Cache cache) {
        return new RewardedAdImpl(coreComponents, context, adWebView, clock, scheduler, timedShowSet, rewardedRequestListener, eventLogger, adRequestListener, cache);
    }
}
