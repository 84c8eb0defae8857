package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Argument order for each call is callbacks, then options; the service must read them in that
 * order.
 */
public final class SignInServiceProxy extends BaseProxy {

    public SignInServiceProxy(IBinder evaluator) {
        super(evaluator, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public void signIn(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        ParcelHelper.writeTypedObject(parcel, options);
        // Code 102 is signIn; 101 is silentSignIn and 103 is signOut.
        transact(102, parcel);
    }

    public void signOut(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        ParcelHelper.writeTypedObject(parcel, options);
        transact(103, parcel);
    }

    public void silentSignIn(SignInCallbacks callbacks , GoogleSignInOptions options) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        ParcelHelper.writeTypedObject(parcel, options);
        // Shares code 101 with nothing else in this interface.
        transact(101, parcel);
    }
}
