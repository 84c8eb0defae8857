/*
 * Wraps one remote ad service, created per instance for a given ad unit. requestSignals starts a
 * remote load with a SignalLoadCallback, and show installs a RewardCallback before asking the
 * service to show. RemoteException is logged and swallowed, so callers never see it.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import ads.client.AdRequestParcel;

/**
 * Loads and shows an ad through a remote service.
 */
public final class RemoteSignalCaller implements AdLoadController {
    public final long timestamp;
    public final RewardedAdWrapper remoteService;
    public final AdLoadListener listener;
    public final String adUnitId;

    public RemoteSignalCaller(long timestamp, final Context context, final AdLoadListener listener,
            final AdSession session, final String adUnitId) {
        this.timestamp = timestamp;
        this.adUnitId = adUnitId;
        this.listener = listener;

        // The service is built once here from the session's builder, using the context and ad unit
        // id, and is reused for every later call.
        final ConfigBuilder4 builder = session.newBuilder();
        builder.withContext(context);
        builder.withName(adUnitId);

        this.remoteService = builder.build().create();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void requestSignals(AdRequestParcel adRequestParcel) {
        try {
            this.remoteService.loadAdDefault(adRequestParcel, new SignalLoadCallback(this));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void show() {
        try {
            // The reward listener is set before showDefault so callbacks fired by the show can
            // reach it.
            this.remoteService.setRewardListener(new RewardCallback(this));
            this.remoteService.showDefault(ObjectUnwrapper.wrap(null));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public static AdLoadListener getListener(final RemoteSignalCaller caller) {
        return caller.listener;
    }

    public static long getTimestamp(final RemoteSignalCaller caller) {
        return caller.timestamp;
    }
}
