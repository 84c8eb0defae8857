/*
 * Routes binder transaction 1 to signOut and 2 to revokeAccess, reading no arguments. Other codes
 * return false.
 */
package signin;

import android.os.Parcel;

import app.ads.BinderBase;

public abstract class RevocationServiceStub extends BinderBase implements RevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                signOut();
                break;
            case 2:
                revokeAccess();
                break;
            default:
                return false;
        }
        // Both handled codes return true without writing anything to the reply.
        return true;
    }
}
