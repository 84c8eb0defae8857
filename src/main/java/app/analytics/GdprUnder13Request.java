/*
 * Describes the API request that reports a GDPR under-13 operation. It targets the path /opengdpr
 * and counts as successful only on HTTP 200, and Under13Params assembles its parameters from the
 * core's consent API key, the client info and the SDK version.
 */
package app.analytics;

public class GdprUnder13Request extends ApiRequest {
    public static final SdkLogger log = SdkLogger.create(GdprUnder13Request.class.getSimpleName());
    public GdprUnder13Request(long sessionId) {
        super("GDPR_UNDER_13", sessionId);
    }

    @Override
    public String getPath() {
        return "/opengdpr";
    }

    @Override
    public ResponseChecker getResponseChecker() {
        return new StatusOkChecker();
    }

    public class StatusOkChecker implements ResponseChecker {
        @Override
        public boolean check(AnalyticsCore core, int responseCode, String responseData) {
            // The response body is ignored; any status other than 200, including other 2xx codes,
            // counts as failure.
            return responseCode == 200;
        }
    }

    public static class Under13Params extends NonNullStringMap {
        public static Under13Params create(AnalyticsCore core) {
            // Chaining works because each setter returns this; null or empty values are dropped by
            // the map's put.
            return new Under13Params()
                    .setOperationUnder13()
                    .setApiKey(core.getConsentType())
                    .setRequestConfig(core.getClientInfo());
        }

        public final Under13Params setOperationUnder13() {
            put("op", "under_13");
            return this;
        }

        public final Under13Params setApiKey(ConsentHolder.ConsentType consentHolder) {
            put("a", consentHolder.apiKey);
            return this;
        }

        public Under13Params setRequestConfig(ClientInfo clientInfo) {
            super.addClientInfo(clientInfo);
            put("sdk", SdkInfo.getSdkVersion());
            return this;
        }
    }
}
