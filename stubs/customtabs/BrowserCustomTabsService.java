// Stand-in for a browser app's exported custom tabs service (another app's bound service, not
// served): it decodes the transactions that CustomTabsService.Proxy sends, keeps one session per
// callback binder and remembers the URL that each session says it may launch.
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowserCustomTabsService extends CustomTabsService.Stub {
    static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    private boolean warmedUp;
    private final Map<IBinder, Uri> sessions = new HashMap<>();
    private Bundle lastExtras;
    private List<Bundle> lastOtherLikelyBundles;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean warmup(long flags) {
        warmedUp = true;
        return true;
    }

    /** True when the callback opens a new session, false for none or one already open. */
    @Override
    public boolean newSession(CustomTabsCallback callback) {
        if (callback == null || sessions.containsKey(callback.asBinder())) {
            return false;
        }
        sessions.put(callback.asBinder(), null);
        return true;
    }

    /** True when the callback has a session; the URL is kept for it. */
    @Override
    public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> otherLikelyBundles) {
        if (callback == null || !sessions.containsKey(callback.asBinder())) {
            return false;
        }
        sessions.put(callback.asBinder(), uri);
        lastExtras = bundle;
        lastOtherLikelyBundles = otherLikelyBundles;
        return true;
    }

    public boolean isWarmedUp() {
        return warmedUp;
    }

    public Uri getLikelyUrl(IBinder session) {
        return sessions.get(session);
    }

    public Bundle getLastExtras() {
        return lastExtras;
    }

    public List<Bundle> getLastOtherLikelyBundles() {
        return lastOtherLikelyBundles;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 2 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        boolean result;
        if (code == 2) {
            result = warmup(data.readLong());
        } else {
            CustomTabsCallback callback = asCallback(data.readStrongBinder());
            if (code == 3) {
                result = newSession(callback);
            } else {
                Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                result = mayLaunchUrl(callback, uri, bundle, data.createTypedArrayList(Bundle.CREATOR));
            }
        }
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }

    private static CustomTabsCallback asCallback(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
