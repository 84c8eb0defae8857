/*
 * Parcelable.Creator for ExceptionCollector: it rebuilds each instance through its Parcel
 * constructor, and newArray returns an array of nulls of the given size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<ExceptionCollector> {
    @Override
    public ExceptionCollector createFromParcel(Parcel parcel) {
        return new ExceptionCollector(parcel);
    }

    @Override
    public ExceptionCollector[] newArray(int size) {
        return new ExceptionCollector[size];
    }
}
