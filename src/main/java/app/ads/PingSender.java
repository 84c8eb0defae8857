package app.ads;

/** Handed to {@link CuiMonitor}, which keeps it; the monitor sends through {@link HttpSender}. */
public final class PingSender {
}
