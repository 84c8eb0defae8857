package app.ads;

/** Whether, while network debugging is on, the ad web view fetches each request itself. */
public final class InterceptConfig {
    public static final Flag INTERCEPT_ENABLED = Flag.ofBoolean("webview_intercept_enabled", false);

    private InterceptConfig() {
    }
}
