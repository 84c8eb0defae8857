/*
 * Rebuilds an AdParcelable from a safe-parcel. It reads the object header to find the end
 * position, then walks the field headers up to that position. Field 2 is read as an
 * AdRequestParcel, field 3 as a string, and any other id is skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdRequestParcel;
import app.parcel.SafeParcelReader;

public final class ParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        AdRequestParcel adRequestParcel = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipField(parcel, header);
                } else {
                    extra = SafeParcelReader.readString(parcel, header);
                }
            } else {
                adRequestParcel = SafeParcelReader.createParcelable(parcel, header, AdRequestParcel.CREATOR);
            }
        }
        // This checks that reading stopped exactly at the object's end. Fields that were absent
        // stay null in the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdParcelable(adRequestParcel, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParcelable[i];
    }
}
