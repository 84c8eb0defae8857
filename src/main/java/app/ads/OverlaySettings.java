package app.ads;

/** The settings an overlay launcher may open its overlay with. */
public interface OverlaySettings {
    boolean isEnabled(boolean defaultValue);

    boolean isActive();

    float getLevel();
}
