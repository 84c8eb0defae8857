package app.ads;

/**
 * The conversion tracking an ad's web view is initialised with; the client hands it on with each
 * custom overlay it opens (AdOverlayInfoParcel).
 */
public interface ConversionTracker {
}
