package app.ads;

/** An error of playback, raised by a renderer. */
public class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
