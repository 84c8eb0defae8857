package app.ads;

/** The DRM sessions of protected media; the player plays clear media, and its renderers keep none. */
public interface DrmSessionManager {
}
