package app.ads;

import zenririx.Feature;

/** Features of the services app's ad services that the ad client checks for before it uses them. */
public final class Features {
    private Features() {
    }

    /** The ad cache service (CacheServiceClient). */
    public static final class CACHE {
        public static final Feature FEATURE = new Feature("ads_cache", 1L);
        public static final Feature[] FEATURES = {FEATURE};

        private CACHE() {
        }
    }
}
