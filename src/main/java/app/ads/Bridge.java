package app.ads;

/**
 * How an active-view update's arguments are put into the message to the engine
 * ({@link ActiveViewController#handleUpdate}); its users hand it on and call nothing on it.
 */
public interface Bridge {
}
