package app.ads;

/**
 * The message info, url and token of a request.
 */
public final class RequestParams {
    public final MetaInfo metaInfo;
    public final String url;
    public final String token;

    public RequestParams(MetaInfo metaInfo, String url, String token) {
        this.metaInfo = metaInfo;
        this.url = url;
        this.token = token;
    }
}
