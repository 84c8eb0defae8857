/*
 * Tracks a native ad view and uses impressionLogged as a once-only latch. The first attached view
 * triggers a display check and visibility tracking. The create and destroy callbacks act only
 * after that latch has been set.
 */
package app.ads;

import android.view.View;

import ads.ViewCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeViewTracker implements ViewCallbacks {
  public final ClickReporter clickReporter;
  public final AtomicBoolean impressionLogged = new AtomicBoolean(false);
  public final DisplayHelper displayHelper;
  public final EventHandler eventHandler;
  public final ViewVisibilityTracker viewListener;
  public final OneShotListenerSet viewability;

  public NativeViewTracker(EventHandler eventHandler, OneShotListenerSet viewability, ClickReporter clickReporter, ViewVisibilityTracker viewListener, DisplayHelper displayHelper) {
     this.eventHandler = eventHandler;
     this.viewability = viewability;
     this.clickReporter = clickReporter;
     this.viewListener = viewListener;
     this.displayHelper = displayHelper;
  }

  @Override
  public final void onCreate() {
     if (this.impressionLogged.get()) {
        this.eventHandler.recordImpression();
     }

  }

  @Override
  public final synchronized void onViewAttached(View view) {
     // compareAndSet lets only the first attach through. Every later call returns without
     // tracking, even when it passes a different view.
     if (!this.impressionLogged.compareAndSet(false, true)) {
        return;
     }

     this.displayHelper.checkDisplay();
     this.viewListener.trackView(view);
  }

  @Override
  public final void onDestroy() {
     if (this.impressionLogged.get()) {
        // On destroy after an attach, both one-shot listener sets are notified.
        this.viewability.notifyOnce();
        this.clickReporter.notifyOnce();
     }
  }
}
