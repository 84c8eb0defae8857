package app.ads;

/**
 * Holds the enabled flag fixed at construction and applies it to each PrewarmSettings it receives.
 */
public final class PrewarmEnabledSetter implements ValueCallback2 {
    public final boolean enabled;

    public PrewarmEnabledSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object prewarmSettings) {
        // Writes the stored prewarm-enabled flag into a PrewarmSettings instance.
        ((PrewarmSettings) prewarmSettings).setEnabled(this.enabled);
    }
}
