package app.ads;

/**
 * Gathers the syncframes of a TrueHD track into samples. {@link Mp4Extractor} reads no TrueHD
 * tracks yet, so it holds nothing.
 */
public final class EventBridge {
}
