package app.ads;

/** The owner that an event callback keeps when it is created. */
public final class ListenerSource {
}
