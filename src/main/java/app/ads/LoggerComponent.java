package app.ads;

/**
 * The logger component that ServiceFactory7 hands its ServiceContainer; its provider hands one on.
 */
public final class LoggerComponent {
}
