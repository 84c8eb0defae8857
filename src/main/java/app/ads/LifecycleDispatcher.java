/*
 * Wraps the given Context in an event object and hands it to ListenerHub.dispatch, which delivers
 * it to the listener set passed to the constructor.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class LifecycleDispatcher extends ListenerHub {
  public LifecycleDispatcher(Set listeners) {
    super(listeners);
  }

  public final void notifyCreate(Context context) {
    dispatch(new CreateEvent(context));
  }

  public final void notifyStart(Context context) {
    dispatch(new DestroyEvent(context));
  }

  public final void notifyResume(Context context) {
    dispatch(new ResumeEvent(context));
  }

  /** Replaces the listeners with the given one; null leaves none. */
  public final synchronized void setListener(LifecycleListener2 listener) {
    // The method is synchronized so that the clear and the add cannot interleave with another
    // setListener call on this dispatcher.
    this.listeners.clear();
    if (listener != null) {
      this.listeners.add(listener);
    }
  }
}
