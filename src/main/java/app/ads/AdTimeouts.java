package app.ads;

/** Timeout flags, in milliseconds. */
public final class AdTimeouts {

    /** Timeout for an ad loader to complete. */
    public static final Flag adLoaderTimeoutMs =
            Flag.ofLong("gads:ad_loader:timeout_ms", 60000L);

    /** Timeout for ad rendering to finish. */
    public static final Flag renderingTimeoutMs =
            Flag.ofLong("gads:rendering:timeout_ms", 60000L);

    /** Default timeout for resolving futures. */
    public static final Flag resolveFutureTimeoutMs =
            Flag.ofLong("gads:resolve_future:default_timeout_ms", 30000L);
}
