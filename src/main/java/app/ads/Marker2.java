package app.ads;

/**
 * The owner a load is made for (an ad view or a size holder), which the loaders take beside the
 * request and the ad unit id.
 */
public abstract class Marker2 {
}
