/*
 * Decodes incoming callback transactions: 101 carries an account and a status, while 102 and 103
 * carry only a status. Each is read with its creator and passed to the matching method, then a
 * no-exception reply is written. Unknown codes return false without touching the reply.
 */
package signin;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderBase implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 101:
                // The account is read before the status, which must match the sender's write
                // order.
                onAccountResult(ParcelUtil.readParcelable(parcel, GoogleSignInAccount.CREATOR), ParcelUtil.readParcelable(parcel, Status.CREATOR));
                break;
            case 102:
                onSignInResult(ParcelUtil.readParcelable(parcel, Status.CREATOR));
                break;
            case 103:
                onSignOutResult(ParcelUtil.readParcelable(parcel, Status.CREATOR));
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
