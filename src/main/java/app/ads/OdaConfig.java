package app.ads;

/** Whether the ad web view hands oda: URLs to its click sink instead of loading them. */
public final class OdaConfig {
    public static final Flag ENABLED = Flag.ofBoolean("oda_url_handling_enabled", false);

    private OdaConfig() {
    }
}
