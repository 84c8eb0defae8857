package app.ads;

/**
 * Records in the monitoring request whether the request it watches got its response; the callback
 * gets the response, or null to fall back on when there is none.
 */
public final class RequestFallbackCallback implements ResultListener {
    public final ResultListener callback;
    public final Request data;

    public RequestFallbackCallback(ResultListener callback, Request data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        data.setSuccess(true);
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        data.setSuccess(false);
        callback.onSuccess(null);
    }
}
