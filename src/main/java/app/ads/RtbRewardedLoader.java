/*
 * Loads rewarded or app-open ads through a MediationAdapterService along two paths. load() builds
 * a session around a ResultHolder and registers the session's result with the caller's sink.
 * show() asks the service to fetch the ad, choosing the rewarded or app-open call by the request's
 * format. Both paths take the service from params.value. show() logs a RemoteException instead of
 * propagating it.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import ads.core.VerboseLog;

public final class RtbRewardedLoader implements AdLoader {

    public final Context context;
    public final BaseSource adLoader;

    public RtbRewardedLoader(Context context, BaseSource adLoader) {
        this.context = context;
        this.adLoader = adLoader;
    }

    @Override
    public final Object load(RequestSpec requestSpec, RequestParams requestParams, ValueBundle params) {
        // The holder wraps the request parameters and the adapter service. Its future can only be
        // attached once the session exists, so the holder is created first and linked afterwards.
        ResultHolder resultHolder = new ResultHolder(requestParams, (MediationAdapterService) params.value, true);
        BaseComponent baseComponentAdapter = adLoader.createSession(new AdapterRequest(requestSpec, requestParams, params.key), new AdWebViewAdapter(resultHolder));
        resultHolder.setFuture(baseComponentAdapter.getFuture());

        ((Sink) params.source).registerResult(baseComponentAdapter.getResult());
        Object value = baseComponentAdapter.getValue();
        return value;
    }

    @Override
    public final void show(RequestSpec requestSpec, RequestParams requestParams, ValueBundle params) {
        MediationAdapterService module;
        try {
            // Lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            module = (MediationAdapterService) params.value;
            // The app id is set on the service before either load call.
            module.setAppId(requestParams.appId);
            // Format 3 selects the rewarded call, and any other format takes the app-open path.
            if (requestSpec.request.adRequest.config.format == 3) {
                // Extras are sent in their toString form, and the context is passed through
                // ObjectUnwrapper.wrap. The LoadCallback is given this loader and the params.
                module.loadRewardedAdWithDetails(requestParams.adUnitId, requestParams.extras.toString(), requestSpec.request.adRequest.settings, ObjectUnwrapper.wrap(context), new LoadCallback(this, params, null), (AdCallbackListener) params.source);
            } else {
                module.loadAppOpenAdWithDetails(requestParams.adUnitId, requestParams.extras.toString(), requestSpec.request.adRequest.settings, ObjectUnwrapper.wrap(context), new LoadCallback(this, params, null), (AdCallbackListener) params.source);
            }
        } catch (RemoteException e) {
            VerboseLog.logVerbose("Remote exception loading a rewarded RTB ad", e);
        }
    }

}
