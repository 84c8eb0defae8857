package ads.core;

/**
 * The app's stored ad settings.
 */
public interface SettingsStore {
    void setContentUrlOptedOut(boolean contentUrlOptedOut);
}
