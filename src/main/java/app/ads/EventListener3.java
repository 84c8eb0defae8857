package app.ads;

public final class EventListener3 implements ValueCallback3 {
  public final EventSource delegate;

  public EventListener3(EventSource delegate, boolean shouldReportImpression) {
    this.delegate = delegate;
  }

  /**
   * A value that is not a PlaybackAnalyticsListener makes onValue throw.
   */
  @Override
  public final void onValue(Object o) {
    // Only checks the type of the value.
    PlaybackAnalyticsListener event = (PlaybackAnalyticsListener) o;
  }
}
