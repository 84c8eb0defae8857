package app.ads;

/** A window of a {@link Timeline}, filled in by the timeline it is passed to. */
public final class Window {
}
