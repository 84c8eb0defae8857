package app.ads;

/**
 * Settings of a prewarmed ad component.
 */
public interface PrewarmSettings {
    void setEnabled(boolean enabled);
}
