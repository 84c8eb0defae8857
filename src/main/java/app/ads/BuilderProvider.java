/*
 * Pairs a getter for a BaseAdView with a getter for a BannerAd.
 */
package app.ads;

public interface BuilderProvider {
    BaseAdView getRequestBuilder();
    BannerAd getResponseBuilder();
}
