/*
 * Describes the GDPR consent call to /opengdpr, whose query parameters are built by ConsentQuery
 * and whose success is judged by StatusChecker.
 */
package app.analytics;

public class GdprConsentRequest extends ApiRequest {

	public static final SdkLogger LOGGER = SdkLogger.create(GdprConsentRequest.class.getSimpleName());

	public static class ConsentQuery extends NonNullStringMap {

		/**
		 * Fills the map in order: op=consent, then a=the consent type's API key, then the client
		 * fields plus sdk.
		 */
		public static ConsentQuery from(AnalyticsCore core) {
			return new ConsentQuery()
					.withOperation()
					.withType(core.getConsentType())
					.withClient(core.getClientInfo());
		}

		public final ConsentQuery withOperation() {
			put("op", "consent");
			return this;
		}

		public final ConsentQuery withType(ConsentHolder.ConsentType type) {
			put("a", type.apiKey);
			return this;
		}


		public ConsentQuery withClient(ClientInfo client) {
			super.addClientInfo(client);

			put("sdk", SdkInfo.getSdkVersion());

			return this;
		}
	}


	/**
	 * The label and timeout are handed unchanged to ApiRequest.
	 */
	public GdprConsentRequest(long timeout) {
		super("GDPR_CONSENT", timeout);
	}


	@Override
	public ResponseChecker getResponseChecker() {
		return new StatusChecker();
	}

	@Override
	public String getPath() {
		return "/opengdpr";
	}


	public class StatusChecker implements ResponseChecker {

		@Override
		public boolean check(AnalyticsCore core, int statusCode, String response) {

			// The response body and core are ignored; every status other than 200 counts as
			// failure.
			return statusCode == 200;
		}
	}
}
