package app.ads;

/** The media a player moves on to when it passes from one item to the next. */
public final class MediaPeriodInfo {
}
