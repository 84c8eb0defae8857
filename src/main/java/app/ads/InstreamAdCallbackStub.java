/*
 * dispatchTransaction handles codes 1 and 2. For code 2 it reads and discards one int and checks
 * that no data remains. Both codes write a no-exception reply and return true; any other code
 * returns false.
 */
package app.ads;

import android.os.Parcel;

public abstract class InstreamAdCallbackStub extends BinderBase implements InstreamAdCallback {
    public InstreamAdCallbackStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // nothing to read for this call
        } else if (i != 2) {
            return false;
        } else {
            parcel.readInt();
            ParcelUtil.enforceNoDataAvail(parcel);
        }
        parcel2.writeNoException();
        return true;
    }
}
