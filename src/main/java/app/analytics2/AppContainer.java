/*
 * Rebuilds EventParams from a parcel by walking its field headers up to the object's end position,
 * keeping field 2 as the bundle and skipping any other field.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads the EventParams that EventParams.writeToParcel writes: its Bundle as field 2.
 */
public final class AppContainer implements Parcelable.Creator<EventParams> {
    @Override
    public final EventParams createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        Bundle bundle = null;
        // When field 2 never appears, the result wraps a null bundle; ensureAtEnd then checks that
        // the reads stopped exactly at the end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.readBundle(parcel, header);
            } else {
                SafeParcelReader.skipField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventParams(bundle);
    }

    @Override
    public final EventParams[] newArray(int size) {
        return new EventParams[size];
    }
}
