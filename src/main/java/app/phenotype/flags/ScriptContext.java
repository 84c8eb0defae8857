/*
 * Binder interface to the account service. Proxy writes the callback binder, the account, the
 * scope and the extras, then sends transaction 1. The answer arrives later through the
 * AnalyticsCallback's own transaction.
 */
package app.phenotype.flags;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * The services app's account service: requestAccount (code 1) asks for the account's grant of a
 * scope; the answer goes to the callback.
 */
public interface ScriptContext extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IAccountService";

    void requestAccount(AnalyticsCallback callback, Account account, String scope, Bundle extras) throws RemoteException;

    final class Proxy extends BinderProxy implements ScriptContext {
        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public void requestAccount(AnalyticsCallback callback, Account account, String scope, Bundle extras) {
            // The order of these writes is the layout of the request parcel; changing it changes
            // what the service reads in each position.
            Parcel data = obtainRequestParcel();
            ParcelUtil.writeStrongInterface(data, callback);
            ParcelUtil.writeParcelable(data, account);
            data.writeString(scope);
            ParcelUtil.writeParcelable(data, extras);
            transactVoid(1, data);
        }
    }
}
