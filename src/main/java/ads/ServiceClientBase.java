package ads;

import android.content.Context;
import android.os.Looper;

import app.common.ServiceClient;

/** ServiceClient base for the ads client; passes no real client name to the superclass. */
public abstract class ServiceClientBase extends ServiceClient {
    /**
     * All arguments but the last go to ServiceClient unchanged.
     */
    public ServiceClientBase(Context context, Looper looper, int clientVersion,
                              ServiceClient.ConnectionCallbacks connectionCallbacks,
                              ServiceClient.ResultListener connectionFailedListener,
                              String serviceDescriptor) {
        super(context, looper, clientVersion, connectionCallbacks, connectionFailedListener, null);
    }
}
