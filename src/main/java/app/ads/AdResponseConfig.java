package app.ads;

/**
 * When a loaded ad counts as ready (AdRequestTask): at stage 0 or 1 once it rendered, at stage 2
 * once it had an impression or timeoutMillis passed after it loaded (at once when that is 0).
 */
public final class AdResponseConfig {
    public final int stage;
    public final long timeoutMillis;

    public AdResponseConfig(int stage, long timeoutMillis) {
        this.stage = stage;
        this.timeoutMillis = timeoutMillis;
    }
}
