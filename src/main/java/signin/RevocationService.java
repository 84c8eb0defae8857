/*
 * Binder interface with two argument-less calls, signOut and revokeAccess.
 */
package signin;

import android.os.IInterface;

public interface RevocationService extends IInterface {

    void signOut();

    void revokeAccess();
}
