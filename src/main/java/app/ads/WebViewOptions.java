package app.ads;

/** The telemetry of a web view that reports none (the ad inspector's). */
public final class WebViewOptions implements AdTelemetry {
    private WebViewOptions() {
    }

    public static WebViewOptions create() {
        return new WebViewOptions();
    }
}
