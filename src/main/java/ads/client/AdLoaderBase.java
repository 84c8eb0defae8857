package ads.client;

import android.content.Context;
import android.os.RemoteException;

import app.ads.AdLog;

/**
 * Creates one kind of ad object in the first of three ways that works: through the client API
 * of this process, through the remote creator of the services app, or as the local stand-in that
 * loads nothing.
 */
public abstract class AdLoaderBase {

    public abstract Object createFromClientApi(ClientApi clientApi) throws RemoteException;

    public abstract Object createRemote() throws RemoteException;

    public abstract Object createLocal();

    /**
     * With remoteOnly set, the client API of this process is skipped. A path that throws or
     * gives null hands on to the next one.
     */
    public final Object createAd(Context context, boolean remoteOnly) {
        if (!remoteOnly) {
            ClientApi clientApi = AdBackend.getClientApi(context);
            if (clientApi != null) {
                Object created = null;
                try {
                    created = createFromClientApi(clientApi);
                } catch (RemoteException | RuntimeException e) {
                    AdLog.warn("Cannot invoke the client API.", e);
                }
                if (created != null) {
                    return created;
                }
            }
        }
        Object created = null;
        try {
            created = createRemote();
        } catch (RemoteException | RuntimeException e) {
            AdLog.warn("Cannot reach the remote creator.", e);
        }
        return created != null ? created : createLocal();
    }
}
