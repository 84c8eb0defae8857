package app.ads;

/** The instream ad whose events an {@link AdListenerAdapter} receives. */
public final class InstreamAdHolder {
}
