/*
 * Client side of the account accessor: sends transaction code 2 with an empty request under the
 * interface descriptor and reads back a single Account.
 */
package app.common;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

public final class AccountAccessorProxy extends BinderProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override  // com.google.android.gms.common.internal.IAccountAccessor
    public final Account getAccount() throws RemoteException {
        Parcel reply = this.transactAndRead(2, this.obtainRequestParcel());
        // The Account is read out before the reply is recycled, because a recycled parcel goes
        // back to the pool and may be reused.
        Account account = (Account)ParcelUtil.readParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
