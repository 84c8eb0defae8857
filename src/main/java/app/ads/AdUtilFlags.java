package app.ads;

/** Flags of AdUtils2's stack-trace filter, each with its default. */
public final class AdUtilFlags {
    /** Frames of classes under this prefix count as the ad client's own. */
    public static final Flag GMS_CLASS_PREFIX = Flag.ofString("gms_class_prefix", "com.google.android.gms.");
    public static final Flag KEEP_UNFILTERED_STACK_TRACES = Flag.ofBoolean("keep_unfiltered_stack_traces", false);

    private AdUtilFlags() {
    }
}
