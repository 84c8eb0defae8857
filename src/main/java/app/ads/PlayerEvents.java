package app.ads;

/** The events of a player, reported with it. */
public final class PlayerEvents {
    /** The event that tells the listeners; no other is defined yet. */
    public static int LISTENER_EVENT;
}
