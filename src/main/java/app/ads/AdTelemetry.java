package app.ads;

/** The telemetry an ad web view is created with (WebViewInitializer); nothing is called through it by itself. */
public interface AdTelemetry {
}
