package app.ads;

/**
 * The clock component that ServiceFactory7 hands its ServiceContainer; its provider hands one on.
 */
public final class ClockComponent {
}
