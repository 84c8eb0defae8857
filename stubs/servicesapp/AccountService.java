// Stand-in for the services app's account service (reached through the service broker): answers
// requestAccount (code 1) on the request's callback with status 0 and a bundle holding the account
// name ("authAccount") and a grant token ("authtoken") that it makes once per account and scope, or
// with status 4 (sign-in required) and no bundle when the request names no account.
package servicesapp;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountService extends BinderBase {
    public final Map<String, String> tokens = new HashMap<>();

    public AccountService() {
        super(app.phenotype.flags.ScriptContext.DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder callback = data.readStrongBinder();
        Account account = ParcelUtil.readParcelable(data, Account.CREATOR);
        String scope = data.readString();
        Bundle result = null;
        if (account != null) {
            String key = account.name + " " + scope;
            synchronized (tokens) {
                if (!tokens.containsKey(key)) {
                    tokens.put(key, UUID.randomUUID().toString());
                }
                result = new Bundle();
                result.putString("authAccount", account.name);
                result.putString("authtoken", tokens.get(key));
            }
        }
        Parcel answer = Parcel.obtain();
        Parcel answerReply = Parcel.obtain();
        try {
            answer.writeInterfaceToken(app.phenotype.flags.AnalyticsCallback.DESCRIPTOR);
            ParcelUtil.writeParcelable(answer, new Status(account != null ? 0 : 4));
            ParcelUtil.writeParcelable(answer, result);
            callback.transact(1, answer, answerReply, 0);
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
