package app.ads;

/** What is known of one load when an event reports it. */
public final class LoadEventInfo {
}
