package app.ads;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * The bidding (RTB) adapters of the app by class name, each made once through the app's adapter
 * creator and kept for the next request's signals.
 */
public final class RtbAdapterCache {
    public final Context2 adapterCreator;
    public final Map adapters = new HashMap();

    public RtbAdapterCache(Context2 adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    /** Makes the named adapter unless it is kept already; one that cannot be made stays absent. */
    public final synchronized void prepare(String className) {
        if (this.adapters.containsKey(className)) {
            return;
        }
        try {
            MediationAdapterService adapter = this.adapterCreator.create(className);
            if (adapter != null) {
                this.adapters.put(className, adapter);
            }
        } catch (RemoteException | RuntimeException e) {
            AdLog.error("Couldn't create RTB adapter : ", e);
        }
    }

    /** The kept adapter of the class, or null when none could be made. */
    public final synchronized MediationAdapterService get(String className) {
        return (MediationAdapterService) this.adapters.get(className);
    }
}
