/*
 * Rebuilds a ParcelableError by walking the fields between the object header and its end offset.
 * It takes the message from id 1 and the error code from id 2, and skips any other id.
 */
package ads.core;

import android.os.Parcel;

import app.parcel.SafeParcelReader;

/**
 * Rebuilds a ParcelableError from field ids 1 (message) and 2 (error code).
 */
public final class Config2 implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        String message = null;
        // This stays 0 when field 2 is missing, so an error parcel without a code reads as code 0.
        int errorCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    message = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableError(message, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableError[size];
    }
}
