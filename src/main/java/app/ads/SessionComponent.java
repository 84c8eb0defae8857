package app.ads;

/**
 * The session component that ServiceFactory7 hands its ServiceContainer; its provider hands one on.
 */
public final class SessionComponent {
}
