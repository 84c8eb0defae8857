/*
 * Receiving side of the ID callback: it decodes incoming binder transactions and passes the result
 * to onResult, which subclasses implement.
 */
package app.appset;

import android.os.Parcel;
import appset.Token;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends RemoteCallbackStub implements AppSetIdCallback {

    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data,
                                             Parcel parcel, int flags) {
        // Only code 1 is handled. The status is read before the token because both come from the
        // same parcel in sequence, and either may be null. Other codes return false as unhandled.
        if (1 == code) {
            onResult(AppSetParcelUtils.readParcelable(data, Status.CREATOR),
                    AppSetParcelUtils.readParcelable(data, Token.CREATOR));
            return true;
        } else {
            return false;
        }
    }
}
