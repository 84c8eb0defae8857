/*
 * Describes one client call that completes a TaskCompletionSource, together with the features it
 * needs, an auto-resolve flag and a feature version. Subclasses supply execute. Builder collects
 * an executor and these options, and build wraps them in a BuiltTaskApiCall. Auto-resolve only
 * holds when a features array is present.
 */
package app.api.internal;

import android.os.RemoteException;

import app.api.Api;
import app.common.Preconditions;
import zenririx.Feature;
import tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends Api.ClientMarker, ResultT> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final int featureVersion;

    public TaskApiCall(Feature[] features, boolean autoResolve, int featureVersion) {
        this.features = features;
        // Forced to false when features is null; for example, Builder defaults with no setFeatures
        // yield false, even though the builder's flag starts true.
        this.autoResolve = features != null && autoResolve;
        this.featureVersion = featureVersion;
    }

    public static <A extends Api.ClientMarker, ResultT> Builder<A, ResultT> builder() {
        // The Builder constructor ignores its marker argument, so null is passed.
        return new Builder<>(null);
    }

    public final int getFeatureVersion() {
        return this.featureVersion;
    }

    public boolean isAutoResolve() {
        return this.autoResolve;
    }

    public abstract void execute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException;

    public final Feature[] getFeatures() {
        return this.features;
    }

    public static class Builder<A extends Api.ClientMarker, ResultT> {
        public PairCallback<A, TaskCompletionSource<ResultT>> executor;
        public Feature[] features;
        public boolean autoResolve;
        public int featureVersion;

        public Builder(EmptyMarker token) {
            // Defaults: autoResolve true, version 0; features and executor start null.
            this.autoResolve = true;
            this.featureVersion = 0;
        }

        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setAutoResolve(boolean z) {
            this.autoResolve = z;
            return this;
        }

        public Builder<A, ResultT> setFeatureVersion(int i) {
            this.featureVersion = i;
            return this;
        }

        public Builder<A, ResultT> setExecutor(PairCallback<A, TaskCompletionSource<ResultT>> pairCallback) {
            this.executor = pairCallback;
            return this;
        }

        public TaskApiCall<A, ResultT> build() {
            // build throws with this message if setExecutor was never called or was given null.
            Preconditions.checkArgumentMessage(this.executor != null, "execute parameter required");
            return new BuiltTaskApiCall(this, this.features, this.autoResolve, this.featureVersion);
        }

        /**
         * Static accessor that returns a builder's executor.
         */
        public static PairCallback getExecutor(Builder builder) {
            return builder.executor;
        }
    }
}
