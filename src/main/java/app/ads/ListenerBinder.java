package app.ads;

public final class ListenerBinder implements ListenerEvent {
  public final EventPayload listener;

  public ListenerBinder(EventPayload listener) {
    this.listener = listener;
  }

  @Override
  public final void invoke(Object o) {
    ((SignalLifecycle)o).onMessage(this.listener);
  }
}
