package app.ads;

/**
 * Static readiness check based on the host's activity configuration.
 */
public class ReadinessUtil {
    /** Returns whether the host's activity configuration is enabled. */
    public static final boolean isReady(ActivityAdHost host) {
        return host.getActivityConfig().isEnabled();
    }
}
