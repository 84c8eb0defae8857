package app.ads;

/** Thrown when sources cannot be merged; the reason code tells why. */
public final class SourceError extends Exception {
    public final int reason;

    public SourceError(int reason) {
        super("Sources cannot be merged (reason " + reason + ")");
        this.reason = reason;
    }
}
