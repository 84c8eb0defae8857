package app.ads;

/**
 * Records in the monitoring request whether the request it watches got its response, then hands
 * the outcome on to the callback; with counted set, a response also counts one result passed on.
 */
public final class RequestCallbackAdapter implements ResultListener {
    public final ResultListener callback;
    public final Request data;
    public final boolean counted;

    public RequestCallbackAdapter(ResultListener callback, Request data, boolean counted) {
        this.callback = callback;
        this.data = data;
        this.counted = counted;
    }

    @Override
    public void onSuccess(Object result) {
        data.setSuccess(true);
        if (counted) {
            data.flush();
        }
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        data.setSuccess(false);
        callback.onFailure(error);
    }
}
