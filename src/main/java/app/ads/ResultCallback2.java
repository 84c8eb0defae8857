/*
 * Listener that records response codes from an ad load in the monitor's recorder, but only while
 * the tracking flag is on. On failure the code comes from the error message; on success it comes
 * from the response.
 */
package app.ads;

import java.util.regex.Matcher;

import ads.client.AdServiceRegistry;

public final class ResultCallback2 implements ResultListener {
    public final ResponseMonitor owner;

    public ResultCallback2(ResponseMonitor monitor) {
        owner = monitor;
    }

    @Override
    public final void onError(Throwable th) {
        if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.TRACK_RESPONSE_CODES)) {
            // The whole message must match the monitor's pattern, and its first group is parsed as
            // the code. A message that does not match records nothing.
            Matcher matcher = ResponseMonitor.errorPattern().matcher(th.getMessage());
            if (matcher.matches()) {
                String error = matcher.group(1);
                ResponseMonitor.recorderOf(owner).recordCode(Integer.parseInt(error));
            }
        }
    }

    @Override
    public final void onSuccess(Object res) {
        AdLoadResult response = (AdLoadResult) res;
        if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.TRACK_RESPONSE_CODES)) {
            // A success records both the status code and the detail of the response.
            ResponseMonitor.recorderOf(owner).recordCode(response.details.response.statusCode);
            ResponseMonitor.recorderOf(owner).recordDetail(response.details.response.detail);
        }
    }
}
