package app.ads;

/**
 * The engine component that ServiceFactory7 hands its ServiceContainer; its provider hands one on.
 */
public final class EngineComponent {
}
