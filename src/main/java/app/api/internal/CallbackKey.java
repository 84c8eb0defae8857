package app.api.internal;

/**
 * Identifies a callback registered with a GoogleApiClient.
 */
public final class CallbackKey {
}
