package app.ads;

import android.os.IInterface;

/** Binder interface of the H5 ads event listener; {@link H5AdsEventListenerStub} turns a binder into one. */
public interface H5AdsEventListener extends IInterface {
}
