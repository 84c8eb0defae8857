package app.ads;

/** The signals for a request could not be fetched. */
public final class SignalFetchException extends Exception {
}
