package app.ads;

/**
 * How the engine's reply to an active-view update is read ({@link ActiveViewController#handleUpdate});
 * its users hand it on and call nothing on it.
 */
public interface ActiveViewHolder {
}
