/*
 * A TaskApiCall whose work comes from a builder. The constructor passes the features, the
 * auto-resolve flag and the feature version to TaskApiCall. execute hands the client and the task
 * source to the builder's executor.
 */
package app.api.internal;

import android.os.RemoteException;

import app.api.Api;

import zenririx.Feature;

import tasks.TaskCompletionSource;

/**
 * The TaskApiCall a TaskApiCall.Builder builds: it runs the builder's executor.
 */
public final class BuiltTaskApiCall<A extends Api.ClientMarker, ResultT> extends TaskApiCall<A, ResultT> {
    public final TaskApiCall.Builder<A, ResultT> builder;

    public BuiltTaskApiCall(TaskApiCall.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve,
            int featureVersion) {
        super(features, autoResolve, featureVersion);
        this.builder = builder;
    }

    @Override
    public void execute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException {
        builder.executor.accept(client, taskSource);
    }
}
