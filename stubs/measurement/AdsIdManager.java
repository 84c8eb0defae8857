// Stand-in for the advertising-id client of the hit-based analytics (the advertising id comes from
// the platform's ad services, which are not rebuilt): it loads no id, so hits carry none.
package measurement;

import analytics.Analytics;

public final class AdsIdManager {
    public final Analytics analytics;

    public AdsIdManager(Analytics analytics) {
        this.analytics = analytics;
    }

    /** Warms the id provider up; there is none here. */
    public static void prefetch() {
    }

    /** Loads the advertising id; there is none to load here. */
    public void load() {
    }
}
