/*
 * Parcelable creator that rebuilds AdParcel objects from a Parcel and allocates AdParcel arrays of
 * the requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AdParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParcel[i];
    }
}
