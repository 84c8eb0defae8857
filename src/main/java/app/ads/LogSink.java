package app.ads;

/**
 * The sink that the shared {@link LogFactory} and each ad session write their logs to.
 */
public final class LogSink {
}
