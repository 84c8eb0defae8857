/*
 * Binder interface whose single call passes a wrapped object and returns a boolean.
 */
package app.ads;

import android.os.IInterface;

import app.ads.ObjectWrapper;

public interface RemoteCallback extends IInterface {
    boolean onResult(ObjectWrapper wrapper);
}
