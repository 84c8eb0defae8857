package app.ads;

/** The DRM data of a stream whose keys were loaded. */
public final class DrmInfo {
}
