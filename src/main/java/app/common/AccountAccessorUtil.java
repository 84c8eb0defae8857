package app.common;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Reads the account behind an AccountAccessor under this app's own identity.
 */
public final class AccountAccessorUtil {

    /**
     * Null when there is no accessor or the remote call fails.
     */
    public static Account getAccount(AccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
