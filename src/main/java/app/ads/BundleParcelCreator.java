/*
 * Builds a BundleParcel from safe-parcel data. The object header gives the end position, then each
 * field header names a field that is read or skipped until that end is reached.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/** Reads a {@link BundleParcel}: the key (field 1) and the extras (field 2). */
public final class BundleParcelCreator implements Parcelable.Creator<BundleParcel> {
    @Override
    public BundleParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        String key = null;
        Bundle extras = null;
        // Fields may come in any order. Unknown ids are skipped, and a field that is absent leaves
        // key or extras null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    extras = SafeParcelReader.readBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcel(key, extras);
    }

    @Override
    public BundleParcel[] newArray(int size) {
        return new BundleParcel[size];
    }
}
