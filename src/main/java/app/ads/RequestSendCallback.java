package app.ads;

/** Records in the monitoring request whether the request it watches got its response. */
public final class RequestSendCallback implements ResultListener {
    public final Request data;

    public RequestSendCallback(Request data) {
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        data.setSuccess(true);
    }

    @Override
    public void onFailure(Throwable error) {
        data.setSuccess(false);
    }
}
