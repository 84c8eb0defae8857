package app.ads;

import android.os.IInterface;

/**
 * A binder interface a native ad hands on (AdServiceInterface); nothing in the client calls it yet.
 */
public interface AdInfo extends IInterface {
}
