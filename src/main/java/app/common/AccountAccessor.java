/*
 * Declares a Binder interface with one call that returns an Account, plus a stub base whose
 * asInterface turns an IBinder into that interface. A null binder gives null, an object in the
 * same process is returned as is, and anything else is wrapped in a proxy that sends real
 * transactions.
 */
package app.common;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.BinderBase;

public interface AccountAccessor extends IInterface {
    public static abstract class AccountAccessorStub extends BinderBase implements AccountAccessor {
        public static AccountAccessor asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            // Looking up by the descriptor lets an in-process implementation skip parceling; a
            // remote binder yields no local interface here and is wrapped in AccountAccessorProxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return localInterface instanceof AccountAccessor ? ((AccountAccessor)localInterface) : new AccountAccessorProxy(binder);
        }

        protected AccountAccessorStub() {
            super(null);
        }
    }

    Account getAccount() throws RemoteException;
}
