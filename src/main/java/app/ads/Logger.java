package app.ads;

/** Handed to {@link CuiMonitor}, which passes it on to each {@link HttpSender}. */
public final class Logger {
}
