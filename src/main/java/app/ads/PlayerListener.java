package app.ads;

/** Listens to a player. */
public interface PlayerListener {
}
