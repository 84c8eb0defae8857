package app.ads;

/** A listener that SignalsProviderFactory pairs with the default executor. */
public interface Adapter {
}
