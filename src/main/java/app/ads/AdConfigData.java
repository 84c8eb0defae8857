package app.ads;

/**
 * The server transaction that one adapter request is made for (AdapterRequest's config): the
 * server's result of the ad request, whose metadata the request hands on as its settings.
 */
public final class AdConfigData {
    public final ServerResult requestInfo;

    public AdConfigData(ServerResult requestInfo) {
        this.requestInfo = requestInfo;
    }
}
