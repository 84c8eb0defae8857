/*
 * Binder interface through which the remote service delivers a status and a token.
 */
package app.appset;

import android.os.IInterface;
import appset.Token;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {

    void onResult(Status status, Token token);
}
