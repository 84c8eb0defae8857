package app.ads;

/** An event that an {@link EventCallback} is told of. */
public interface PlatformEvent {
}
