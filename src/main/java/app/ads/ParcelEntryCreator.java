/*
 * Lets Android rebuild ParcelEntry objects from a Parcel and create typed ParcelEntry arrays whose
 * slots start as null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelEntry(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelEntry[size];
    }
}
