package app.ads;

/** The metrics an ad web view is created with (WebViewInitializer); nothing is called through it by itself. */
public interface WebViewMetrics {
}
