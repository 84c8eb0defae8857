package app.ads;

/** How many of the exceptions the ad client logs are reported. */
public final class SamplingConfig {
    /** The share (0 to 1) of logged exceptions that are reported. */
    public static final Flag RATE = Flag.ofDouble("gads:exception_sampling_rate", 1.0);

    private SamplingConfig() {
    }
}
