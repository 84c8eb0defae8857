/*
 * Rebuilds a ParcelableString from a parcel by reading tagged fields until the object's end
 * position. It then passes the int and the two strings to the constructor.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/**
 * Android Parcelable Creator.
 */
public final class SignalDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int i = 0;
        final int validate = SafeParcelReader.readObjectHeader(parcel);
        String adId = null;
        String adType = null;
        // Fields may arrive in any order. Ids 1 to 3 fill the int and two strings, other ids are
        // skipped, and absent fields keep 0 or null.
        while (parcel.dataPosition() < validate) {
            final int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    adId = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    adType = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, readHeader);
                    break;
            }  // end switch
        }  // endwhile
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ParcelableString(i, adId, adType);
    }

    @Override
    public final Object[] newArray(final int size) {
        // newArray returns a ParcelableString array, matching the type createFromParcel produces.
        return new ParcelableString[size];
    }

}  // END CLASS
