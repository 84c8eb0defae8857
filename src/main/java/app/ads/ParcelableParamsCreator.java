/*
 * Rebuilds ParcelableParams from a safe parcel. The object header gives an end position, and field
 * headers are read until that end and dispatched on their id. The params are built from whatever
 * fields were found, and any field that never appeared stays null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import app.parcel.SafeParcelReader;

/** Reads {@link ParcelableParams}: name (1), value (2), size (3) and the ad request (4). */
public final class ParcelableParamsCreator implements Parcelable.Creator<ParcelableParams> {
    @Override
    public ParcelableParams createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        String name = null;
        String value = null;
        AdSizeHolder size = null;
        AdRequestParcel options = null;
        // Bounding the loop by end keeps it from reading data that follows this object in the
        // parcel.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    size = SafeParcelReader.createParcelable(parcel, header, AdSizeHolder.CREATOR);
                    break;
                case 4:
                    options = SafeParcelReader.createParcelable(parcel, header, AdRequestParcel.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel that carries extra fields can still be
                    // read.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableParams(name, value, size, options);
    }

    @Override
    public ParcelableParams[] newArray(int size) {
        // Every slot starts as null.
        return new ParcelableParams[size];
    }
}
