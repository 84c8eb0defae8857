/*
 * Runs once the service connection is ready. It receives the connected client and the task's
 * completion source, builds an empty request and a result callback, and sends both to the remote
 * service.
 */
package app.appset;

import android.os.RemoteException;
import app.api.internal.PairCallback;
import app.common.ServiceClient;
import appset.AppSetIdInfo;
import appset.NameCount;
import tasks.TaskCompletionSource;

public final class AppSetRequestCaller implements PairCallback {
    public final AppSetClient client;

    public AppSetRequestCaller(AppSetClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object api, Object completionSource) throws RemoteException {
        AppSetClient client = this.client;
        ServiceClient serviceClient = (AppSetServiceClient) api;
        final TaskCompletionSource<NameCount> source = (TaskCompletionSource<NameCount>) completionSource;

        AppSetIdInfo info = new AppSetIdInfo(null, null);

        AppSetIdResultCallback callback = new AppSetIdResultCallback(client, source);

        // This method never completes the source itself. Only the callback does, when the service
        // replies.
        AppSetServiceProxy delegate = ((AppSetServiceProxy) serviceClient.getConnectedService());
        delegate.requestAppSetId(info, callback);
    }
}
