package app.analytics;

/**
 * Holds the account type the SDK was started with.
 */
public final class ConsentHolder {

    /** The account the API requests are made for: "a" in each request carries its key. */
    public static final class ConsentType {
        public final String apiKey;

        public ConsentType(String apiKey) {
            this.apiKey = apiKey;
        }
    }
}
