/*
 * Fluent builder for a URL, timeouts, keep-alive and an optional transfer listener; each
 * getProvider call creates a new HttpSource from the current values.
 */
package app.ads;

public final class HttpRequestBuilder implements ProviderSource {
    /**
     * The same cookie map instance goes to every HttpSource this builder creates.
     */
    public final LazyImmutableMap cookies = new LazyImmutableMap();
    public boolean keepAlive;
    public TransferCallback interceptor;
    public String url;
    /**
     * Both timeouts default to 8000 unless a setter overrides them, and no range is checked.
     */
    public int connectTimeout = 8000;
    public int readTimeout = 8000;

    public final HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public final HttpRequestBuilder setInterceptor(TransferCallback interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public final HttpRequestBuilder setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    public final HttpRequestBuilder setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    @Override
    public final HttpSource getProvider() {
        HttpSource httpSource = new HttpSource(this.url, this.connectTimeout, this.readTimeout, this.keepAlive,
            this.cookies, null, false, null);
        // A null interceptor returns the source without any listener attached.
        if (this.interceptor != null) {
            httpSource.addListener(this.interceptor);
        }
        return httpSource;
    }

    public final HttpRequestBuilder setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }
}
