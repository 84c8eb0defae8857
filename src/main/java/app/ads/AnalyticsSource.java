package app.ads;

/** Factory that provides a new {@link ActiveViewController} from its loader's provider. */
public final class AnalyticsSource implements Provider3 {
    public final Provider2 webViewJsLoaderProvider;

    public AnalyticsSource(
            Provider2 webViewJsLoaderProvider) {
        this.webViewJsLoaderProvider = webViewJsLoaderProvider;
    }

    @Override
    public final Object get() {
        return new ActiveViewController(
                (WebViewJsLoader) webViewJsLoaderProvider.get());
    }
}
