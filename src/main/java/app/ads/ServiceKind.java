package app.ads;

/**
 * Keys the two-entry provider map that each component graph builds: the signals provider and the
 * renderer provider.
 */
public enum ServiceKind {
    SIGNALS,
    RENDERER
}
