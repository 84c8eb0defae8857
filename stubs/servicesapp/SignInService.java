// Stand-in for the services app's sign-in service (reached through the service broker). It keeps
// the accounts signed in through it: signIn (102) signs in the options' account, or answers status
// 4 (sign-in required) when the options name none; silentSignIn (101) answers the options' account
// with the options' scopes when it is signed in, else no account and status 4; signOut (103) signs
// the options' account out, or every account when the options name none. Each answer goes to the
// call's callbacks binder under the call's code.
package servicesapp;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

public final class SignInService extends BinderBase {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInService";
    public static final String CALLBACKS_DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";

    public final Set<Account> signedIn = new HashSet<>();

    public SignInService() {
        super(DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code < 101 || code > 103) {
            return false;
        }
        IBinder callbacks = data.readStrongBinder();
        GoogleSignInOptions options = ParcelUtil.readParcelable(data, GoogleSignInOptions.CREATOR);
        Account account = options == null ? null : options.account;
        Parcel answer = Parcel.obtain();
        Parcel answerReply = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS_DESCRIPTOR);
            synchronized (signedIn) {
                if (code == 101) {
                    boolean known = account != null && signedIn.contains(account);
                    ParcelUtil.writeParcelable(answer, known ? new GoogleSignInAccount(account, options.scopes) : null);
                    ParcelUtil.writeParcelable(answer, new Status(known ? 0 : 4));
                } else if (code == 102) {
                    if (account != null) {
                        signedIn.add(account);
                    }
                    ParcelUtil.writeParcelable(answer, new Status(account != null ? 0 : 4));
                } else {
                    if (account != null) {
                        signedIn.remove(account);
                    } else {
                        signedIn.clear();
                    }
                    ParcelUtil.writeParcelable(answer, new Status(0));
                }
            }
            callbacks.transact(code, answer, answerReply, 0);
            answerReply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            answerReply.recycle();
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
