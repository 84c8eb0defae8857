/*
 * Declares an empty interface type that extends the binder IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface AdServiceInterface2 extends IInterface {
}
