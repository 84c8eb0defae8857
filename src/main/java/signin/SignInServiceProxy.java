/*
 * Client-side proxy for the sign-in service. Each method writes the callbacks binder, then the
 * options, into a new request parcel and sends it with transactVoid. Results come back through the
 * callbacks, not as a return value.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends BinderProxy {

    public SignInServiceProxy(IBinder evaluator) {
        super(evaluator, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public void signIn(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // Callbacks go first and options second; the receiving side must read them in that order.
        ParcelUtil.writeStrongInterface(parcel, callbacks);
        ParcelUtil.writeParcelable(parcel, options);
        // Sign-in uses code 102, sign-out 103 and silent sign-in 101.
        transactVoid(102, parcel);
    }

    public void signOut(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, callbacks);
        ParcelUtil.writeParcelable(parcel, options);
        transactVoid(103, parcel);
    }

    public void silentSignIn(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, callbacks);
        ParcelUtil.writeParcelable(parcel, options);
        transactVoid(101, parcel);
    }
}
