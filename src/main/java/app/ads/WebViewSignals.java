package app.ads;

/** The signals an ad web view is created with (WebViewInitializer); nothing is called through it by itself. */
public interface WebViewSignals {
}
