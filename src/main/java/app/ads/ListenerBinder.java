/*
 * Delivers the stored MetaInfo to a target through its onMessage method. The target must be a
 * SignalLifecycle.
 */
package app.ads;

public final class ListenerBinder implements RemoteInvocation {
  public final MetaInfo listener;

  public ListenerBinder(MetaInfo listener) {
    this.listener = listener;
  }

  @Override
  public final void invoke(Object o) {
    ((SignalLifecycle)o).onMessage(this.listener);
  }
}
