package app.ads;

public final class EventConsumer implements ValueCallback3 {
  public final EventSource delegate;

  public EventConsumer(EventSource delegate) {
    this.delegate = delegate;
  }

  /**
   * A value that is not a PlaybackAnalyticsListener makes onValue throw ClassCastException.
   */
  @Override
  public final void onValue(Object o) {
    // Only checks the type of the value.
    PlaybackAnalyticsListener event = (PlaybackAnalyticsListener) o;
  }
}
