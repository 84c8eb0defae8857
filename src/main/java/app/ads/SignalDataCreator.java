package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android Parcelable Creator.
 */
public final class SignalDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int i = 0;
        final int validate = ParcelSupport.Reader.readObjectHeader(parcel);
        String adId = null;
        String adType = null;
        while (parcel.dataPosition() < validate) {
            final int readHeader = ParcelSupport.Reader.readHeader(parcel);
            switch (ParcelSupport.Reader.getType(readHeader)) {
                case 1:
                    i = ParcelSupport.Reader.readInt(parcel, readHeader);
                    break;
                case 2:
                    adId = ParcelSupport.Reader.readString(parcel, readHeader);
                    break;
                case 3:
                    adType = ParcelSupport.Reader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelSupport.Reader.skipField(parcel, readHeader);
                    break;
            }  // end switch
        }  // endwhile
        ParcelSupport.Reader.ensureAtEnd(parcel, validate);
        return new ParcelableString(i, adId, adType);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableString[size];
    }

}  // END CLASS
