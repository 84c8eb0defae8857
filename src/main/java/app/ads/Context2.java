package app.ads;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * Makes the mediation adapter of a class name through the adapter creator that the app hands in,
 * wrapped for the callers that take JsonTypeException for every failure of the adapter.
 */
public final class Context2 {
    public final RequestInfo adapterCreator;

    public Context2(RequestInfo adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    /** Whether an adapter creator was handed in, so that adapters can be made. */
    public final boolean isAllowed() {
        return this.adapterCreator != null;
    }

    /**
     * A class the creator cannot load or make fails with JsonTypeException; the settings JSON is
     * the adapter's own and is not needed to create it.
     */
    public final AdClientWrapper createAdapter(String adapterClassName, JSONObject settings) throws JsonTypeException {
        try {
            return new AdClientWrapper(this.adapterCreator.createAdapter(adapterClassName));
        } catch (RemoteException e) {
            throw new JsonTypeException(e);
        }
    }

    /** The bidding (RTB) adapter of a class name, which collects an ad request's signals. */
    public final MediationAdapterService create(String adapterClassName) throws RemoteException {
        return this.adapterCreator.createRtbAdapter(adapterClassName);
    }
}
