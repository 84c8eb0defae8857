/*
 * Defines four gads flags: a double sample rate that defaults to 3.0E-4, and three boolean enable
 * switches that are all off by default.
 */
package app.ads;

/**
 * Monitoring configuration flags.
 */
public final class MonitoringFlags {
    public static final Flag SAMPLE_RATE = Flag.ofDouble("gads:cui_monitoring_session_sample_rate", 3.0E-4);
    public static final Flag ENABLED = Flag.ofBoolean("gads:cui_monitoring_enabled", false);
    public static final Flag V2_ENABLED = Flag.ofBoolean("gads:cui_monitoring_v2_enabled", false);
    public static final Flag V3_ENABLED = Flag.ofBoolean("gads:cui_monitoring_v3_enabled", false);
}
