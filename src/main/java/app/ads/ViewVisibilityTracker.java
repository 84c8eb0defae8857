/*
 * Keeps one ViewTracker per View and forwards each result a tracker reports to the ListenerHub
 * listeners as a ResultEvent. trackView creates and registers a tracker on first use, then starts
 * it either at once or after a delay read from AdServiceRegistry flags. untrackView unregisters
 * the tracker and removes it. Methods that touch the map synchronize on this instance.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import ads.client.AdServiceRegistry;

public final class ViewVisibilityTracker extends ListenerHub implements Callback3 {
   /**
    * With weak keys, an entry disappears once its View is no longer otherwise reachable.
    */
   public final Map viewTrackers = new WeakHashMap(1);
   public final Context context;
   public final ViewTrackingConfig config;

   public ViewVisibilityTracker(Context context, Set listeners, ViewTrackingConfig config) {
      super(listeners);
      this.context = context;
      this.config = config;
   }

   @Override
   public final synchronized void onResult(CallbackResult result) {
      dispatch(new ResultEvent(result));
   }

   public final synchronized void trackView(View view) {
      // A repeat call for the same view reuses its tracker and only starts it again.
      ViewTracker visibilityTracker = (ViewTracker)viewTrackers.get(view);
      if (visibilityTracker == null) {
         visibilityTracker = new ViewTracker(context, view);
         visibilityTracker.addListener(this);
         viewTrackers.put(view, visibilityTracker);
      }

      // The delay applies only when both config.useDelay and the DELAY_ENABLED flag are set. The
      // registry values are cast to Boolean and Long, so values of any other type throw
      // ClassCastException.
      if (config.useDelay && ((Boolean)AdServiceRegistry.getInstance().get(FeatureFlags.DELAY_ENABLED)).booleanValue()) {
    	  visibilityTracker.startWithDelay(((Long)AdServiceRegistry.getInstance().get(FeatureFlags.DELAY_MILLIS)).longValue());
      } 
      else {
         visibilityTracker.start();
      }

   }
   /** Adds a listener that hears each visibility result on the given executor. */
   public final void track(Callback3 listener, Executor executor) {
      listeners.add((Callback3) result -> executor.execute(() -> listener.onResult(result)));
   }

   public final synchronized void untrackView(View view) {
      if (viewTrackers.containsKey(view)) {
         ((ViewTracker)viewTrackers.get(view)).removeListener(this);
         viewTrackers.remove(view);
      }
   }
}
