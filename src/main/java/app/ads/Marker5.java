package app.ads;

/**
 * Has no methods, so implementing it imposes no obligations.
 */
public interface Marker5 {

    // Marker interface
}
