package app.common;

/**
 * Marker type of a transport setting; NullTransport is the one without a transport.
 */
public interface Settings2 {
}
