/*
 * Subclasses Marker2; its only member is a constructor taking a BaseAdView.
 */
package app.ads;

public final class BaseAdViewMarkerImpl extends Marker2 {
    public BaseAdViewMarkerImpl(BaseAdView adView) {
    }
}
