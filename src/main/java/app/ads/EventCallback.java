package app.ads;

/**
 * Callback for {@link PlatformEvent} events.
 */
public interface EventCallback {
  /** Called when a {@link PlatformEvent} is delivered. */
  void onEvent(PlatformEvent event);
}
