/*
 * Parcelable creator that builds a ParcelableEntry from a parcel and allocates ParcelableEntry
 * arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {

        return new ParcelableEntry(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
