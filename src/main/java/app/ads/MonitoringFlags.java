package app.ads;

/**
 * Monitoring configuration flags.
 */
public final class MonitoringFlags {
    /**
     * A sample rate of 3.0E-4 is 0.03%, about 3 sessions in 10,000.
     */
    public static final FlagValue2 SAMPLE_RATE = FlagValue2.ofDouble("gads:cui_monitoring_session_sample_rate", 3.0E-4);
    /**
     * Every monitoring switch defaults to off.
     */
    public static final FlagValue2 ENABLED = FlagValue2.ofBoolean("gads:cui_monitoring_enabled", false);
    public static final FlagValue2 V2_ENABLED = FlagValue2.ofBoolean("gads:cui_monitoring_v2_enabled", false);
    public static final FlagValue2 V3_ENABLED = FlagValue2.ofBoolean("gads:cui_monitoring_v3_enabled", false);
}
