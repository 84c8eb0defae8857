/*
 * Adds and removes a global layout listener on an activity's window, and also registers it on a
 * root view through ViewListeners. attach runs only after both onResume and onPause have set their
 * pending flags, in either order. The two methods that clear a flag each reset one flag and then
 * detach. The attached flag keeps the listener from being added twice.
 */
package ads.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import ads.ServiceLocator;
import sponge.ViewListeners;

/**
 * Container to hold a {@link android.view.ViewTreeObserver.OnGlobalLayoutListener} and a {@link
 * Activity} that has an {@link Activity#getWindow()} associated with it and a {@link View}
 * belonging to that {@link Activity}.
 */
public final class GlobalLayoutWatcher {

  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  public final View rootView;
  public Activity activity;
  public boolean attached;
  public boolean pendingDetach;
  public boolean pendingAttach;

  public GlobalLayoutWatcher(Activity activity, View actionbarOverlayLayout,
      ViewTreeObserver.OnGlobalLayoutListener decorView,
      ViewTreeObserver.OnScrollChangedListener mFocusedListener) {
    this.activity = activity;
    this.rootView = actionbarOverlayLayout;
    this.layoutListener = decorView;
  }

  /**
   * Returns null when the activity has no window or the window has no decor view, so callers must
   * check for null.
   */
  public static ViewTreeObserver getViewTreeObserver(Activity activity) {
    final Window window = activity.getWindow();
    if (window == null) {
      return null;
    }
    final View decorView = window.getDecorView();
    if (decorView == null) {
      return null;
    }
    return decorView.getViewTreeObserver();
  }

  public final void detachWhenPaused() {
    pendingDetach = false;
    detach();
  }

  public final void detach() {
    // With no activity, detach returns without clearing attached, so the state stays as it was.
    if (activity == null) {
      return;
    }
    if (attached) {
      ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = layoutListener;
      // The observer comes from the current activity, so after setActivity the listener is removed
      // from that activity's window; the ViewListeners registration made in attach is not undone
      // here.
      final ViewTreeObserver observer = getViewTreeObserver(activity);
      if (observer != null) {
        observer.removeOnGlobalLayoutListener(globalLayoutListener);
      }
      attached = false;
    }
  }

  public final void cancelPendingDetach() {
    pendingAttach = false;
    detach();
  }

  public final void attach() {
    if (!attached) {

      ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = layoutListener;
      if (activity != null) {
        final ViewTreeObserver observer = getViewTreeObserver(activity);
        if (observer != null) {
          observer.addOnGlobalLayoutListener(globalLayoutListener);
        }
      }

      ServiceLocator.getExecutor();
      View view = rootView;
      ViewListeners.register(view, globalLayoutListener);

      attached = true;
    }
  }

  public final void onPause() {
    pendingDetach = true;
    if (this.pendingAttach) {
      attach();
    }
  }

  public final void setActivity(Activity activity) {
    this.activity = activity;
  }

  public final void onResume() {
    pendingAttach = true;
    if (pendingDetach) {
      attach();
    }
  }
}
