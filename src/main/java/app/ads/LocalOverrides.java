package app.ads;

/** Flags set on this device that take precedence over the app settings. */
public final class LocalOverrides {
    /** When on, signal adapters are not read from the app settings. */
    public static final Flag signalsFlag = Flag.ofBoolean("local_signal_adapters_override", false);

    private LocalOverrides() {
    }
}
