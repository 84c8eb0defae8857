/*
 * Keeps one process-wide FeatureSettings value that only moves forward by version; a null update
 * resets it to a fixed default value.
 */
package app.common;

public final class CachedInfoHolder {
    public static final FeatureSettings defaultValue;
    public FeatureSettings value;
    public static CachedInfoHolder instance;

    static {
        defaultValue = new FeatureSettings(0, false, false, 0, 0);
    }

    public static synchronized CachedInfoHolder getInstance() {
        if(CachedInfoHolder.instance == null) {
            CachedInfoHolder.instance = new CachedInfoHolder();
        }

        return CachedInfoHolder.instance;
    }

    public CachedInfoHolder() {
        super();
    }

    /**
     * Unlike updateValue this is not synchronized; it returns null until the first update.
     */
    public FeatureSettings getValue() {
        return this.value;
    }

    /**
     * Example: with current version 5, an incoming version of 5 or 3 leaves the value unchanged,
     * while 6 replaces it. A null argument always installs defaultValue, even over a newer value.
     */
    public final synchronized void updateValue(FeatureSettings settings) {
        if(settings == null) {
            this.value = CachedInfoHolder.defaultValue;
            return;
        }

        FeatureSettings current = this.value;
        if(current != null && current.getVersion() >= settings.getVersion()) {
            return;
        }

        this.value = settings;
    }
}
