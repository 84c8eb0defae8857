package app.ads;

/** An item of media that a player plays. */
public final class MediaItem {
}
