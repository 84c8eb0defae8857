package app.ads;

/** Starts a component' network map: a {@link NetworkBuilder} sized for its entries. */
public final class NetworkBuilderFactory {
    private NetworkBuilderFactory() {
    }

    public static NetworkBuilder create(int size) {
        return new NetworkBuilder(size, null);
    }
}
