/*
 * Maps a ConfigResponse to a ConfigWrapper of its payload. A null response gives a wrapper holding
 * null, so callers always receive a wrapper.
 */
package app.ads;

import ads.request.ConfigResponse;

public final class ResultWrapperFunction implements ResultFunction {
    public static final ResultWrapperFunction INSTANCE = new ResultWrapperFunction();

    @Override
    public final Object apply(Object fetchConfigResponse) {
        ConfigResponse response = (ConfigResponse) fetchConfigResponse;
        return response != null ? new ConfigWrapper(response.payload) : new ConfigWrapper(null);
    }
}
