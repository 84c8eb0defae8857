package app.ads;

/**
 * The settings a session of the ad's JavaScript or of an adapter is opened with; its users take it
 * and read nothing of it.
 */
public final class SessionSettings {
}
