package app.api.internal;

import zenririx.Feature;

/**
 * An API call that declares the features it requires.
 */
public abstract class FeatureApiCall extends ApiCallBase {
    public FeatureApiCall(int priority) {
        super(priority);
    }

    public abstract Feature[] getRequiredFeatures(ApiManager<?> manager);

    /**
     * When true, a missing feature queues the call for retry instead of failing it.
     */
    public abstract boolean shouldAutoResolve(ApiManager<?> manager);
}
