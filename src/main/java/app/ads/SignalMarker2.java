package app.ads;

/**
 * Marker interface without methods.
 */
public interface SignalMarker2 {
}
