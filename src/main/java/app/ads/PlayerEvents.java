package app.ads;

/** The events of a player, reported with it. */
public final class PlayerEvents {
}
