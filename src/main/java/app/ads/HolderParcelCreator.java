/*
 * Parcelable creator that rebuilds ValueHolder objects from a Parcel and allocates ValueHolder
 * arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class HolderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ValueHolder(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ValueHolder[size];
    }
}
