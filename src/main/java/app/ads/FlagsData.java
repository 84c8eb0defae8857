package app.ads;

/**
 * The flags data that ProviderWrapper wraps in a FlagsHolder; its provider hands one on.
 */
public final class FlagsData {
}
