/*
 * Parcelable creator that builds a ParcelableState from a Parcel and allocates ParcelableState
 * arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
