package app.ads;

/** Process-wide helpers of the ad client that need no context. */
public final class AdServices {
    public static final JsonHelper jsonHelper = new JsonHelper();

    private AdServices() {
    }
}
