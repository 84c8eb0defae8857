package ads.client;

/**
 * Format information a native ad holder (app.ads.NativeAdHolder) keeps for its ad. The holder
 * only stores and hands it back; no caller reads a member of it yet.
 */
public final class AdFormatInfo {
}
