/*
 * Describes a consent endpoint: its path, whether to send, and response validation.
 */
package app.analytics;

public interface ConsentEndpoint {

	public interface ResponseChecker {

		boolean check(AnalyticsCore core, int statusCode, String response);
	}

	ResponseChecker getResponseChecker();

	boolean shouldSend(AnalyticsCore core);

	String getPath();
}
