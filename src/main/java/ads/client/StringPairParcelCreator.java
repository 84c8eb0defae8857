/*
 * Rebuilds a key/value pair parcel. The object header gives the end offset, each field is read by
 * its id until that end, and ensureAtEnd is then called with that end.
 */
package ads.client;

import android.os.Parcel;

import app.parcel.SafeParcelReader;

/**
 * Rebuilds a StringPairParcel from field ids 1 (key) and 2 (value).
 */
public final class StringPairParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // A field absent from the parcel stays null, so a parcel holding only field 2 yields a
        // pair with a null key.
        String key = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.readString(parcel, header);
                    break;
                // Any other id is skipped by its header, so a writer's extra fields don't stop the
                // pair from being read.
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPairParcel(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
