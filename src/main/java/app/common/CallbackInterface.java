/*
 * Binder interface that declares no methods beyond IInterface.
 */
package app.common;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
}
