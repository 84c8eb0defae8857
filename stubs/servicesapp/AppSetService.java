// Stand-in for the services app's app-set service: answers requestAppSetId (transaction 1) through
// the callback binder of the request with a success status and the id it keeps for the calling app
// (made on that app's first request) in the scope it was made with; once a test's own call has set
// a failure status, it answers that status and no id instead.
package servicesapp;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import appset.AppSetIdInfo;
import appset.Token;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppSetService extends BinderBase {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
    public static final String CALLBACK_DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    public final int scope;
    /** The id made for each calling app, by its uid. */
    public final Map<Integer, String> ids = new HashMap<>();
    public Status failure;

    public AppSetService(int scope) {
        super(DESCRIPTOR);
        this.scope = scope;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ParcelUtil.readParcelable(data, AppSetIdInfo.CREATOR);
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            if (failure != null) {
                ParcelUtil.writeParcelable(answer, failure);
                ParcelUtil.writeParcelable(answer, null);
            } else {
                String id = ids.computeIfAbsent(Binder.getCallingUid(), uid -> UUID.randomUUID().toString());
                ParcelUtil.writeParcelable(answer, new Status(0));
                ParcelUtil.writeParcelable(answer, new Token(id, scope));
            }
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
