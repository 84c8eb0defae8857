/*
 * Rebuilds ParcelableHit objects from a Parcel and allocates typed ParcelableHit arrays for
 * Parcelable.Creator.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHitCreator implements Parcelable.Creator {
    @Override
    @Deprecated
    public final Object createFromParcel(Parcel in) {
        return new ParcelableHit(in);
    }

    @Override
    @Deprecated
    public final Object[] newArray(int size) {
        return new ParcelableHit[size];
    }
}
