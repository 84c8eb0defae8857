package app.ads;

/**
 * The clock a signal provider is given.
 */
public interface TimeSource {
}
