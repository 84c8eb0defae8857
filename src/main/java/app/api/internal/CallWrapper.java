package app.api.internal;

import app.api.GoogleApi;

/**
 * A queued call with the sign-out generation it was enqueued under and the API it belongs to.
 */
public final class CallWrapper {
    public final ApiCallBase call;
    public final int generation;
    public final GoogleApi<?> api;

    public CallWrapper(ApiCallBase call, int generation, GoogleApi<?> api) {
        this.call = call;
        this.generation = generation;
        this.api = api;
    }
}
