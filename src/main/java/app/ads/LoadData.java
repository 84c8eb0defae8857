package app.ads;

/** The media data that a load was for. */
public final class LoadData {
}
