package ads.client;

import android.content.Context;
import android.os.IBinder;

import app.ads.AdException;
import app.ads.ObjectUnwrapper;
import app.ads.RemoteCreatorLoader;
import app.ads.RequestInfo;

/**
 * Makes ad managers through the services app's creator (IAdManagerCreator); the type says which:
 * 2 interstitial, 3 search.
 */
public final class AdManagerCreator {
    public static final String CREATOR_CLASS = "com.google.android.gms.ads.AdManagerCreatorImpl";

    /** Null when the services app has no creator or its manager cannot be had. */
    public final AdServiceProxy newAdManager(Context context, AdSizeHolder adSize, String adUnitId,
                                             RequestInfo requestInfo, int type) {
        try {
            AdManagerCreatorProxy creator = RemoteCreatorLoader.load(context, CREATOR_CLASS, AdManagerCreatorProxy::new);
            IBinder manager = creator.newAdManager(ObjectUnwrapper.wrap(context), adSize, adUnitId, requestInfo, 221310000, type);
            return LiteAdManagerBase.asInterface(manager);
        } catch (AdException | RuntimeException e) {
            app.ads.AdLog.warn("Could not create remote AdManager.", e);
            return null;
        }
    }
}
