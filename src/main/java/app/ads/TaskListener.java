package app.ads;

/** A listener type that the player's event callbacks deliver to. */
public interface TaskListener {
}
