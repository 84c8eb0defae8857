package app.ads;

/**
 * Listens to a {@link MediaPlayer2}.
 */
public interface MediaPlayerListener {
}
