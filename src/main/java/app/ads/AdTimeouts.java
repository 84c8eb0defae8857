package app.ads;

/** Timeout flags, in milliseconds. */
public final class AdTimeouts {

    /** Timeout for an ad loader to complete. */
    public static final FlagValue2 adLoaderTimeoutMs =
            FlagValue2.ofLong("gads:ad_loader:timeout_ms", 60000L);

    /** Timeout for ad rendering to finish. */
    public static final FlagValue2 renderingTimeoutMs =
            FlagValue2.ofLong("gads:rendering:timeout_ms", 60000L);

    /** Default timeout for resolving futures. */
    public static final FlagValue2 resolveFutureTimeoutMs =
            FlagValue2.ofLong("gads:resolve_future:default_timeout_ms", 30000L);
}
