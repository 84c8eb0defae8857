/*
 * Rebuilds an EventBatch from a safe-parcel blob: field 1 is an int, field 2 is a typed list of
 * LogEntry, and unknown fields are skipped until the end offset from the object header.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        ArrayList entries = null;
        int intValue = 0;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                    // continue jumps straight back to the loop test; the default branch reaches
                    // the same point by falling out of the switch.
                    continue;
                }
                case 2: {
                    entries = SafeParcelReader.createTypedArrayList(parcel, header, LogEntry.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipField(parcel, header);
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // A parcel without field 2 gives a batch with a null list, not an empty one.
        return new EventBatch(intValue, entries);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new EventBatch[size];
    }
}
