package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdRequestParcel;
import app.parcel.ParcelReader;

public final class ParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        AdRequestParcel adRequestParcel = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getType(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    extra = ParcelReader.readString(parcel, header);
                }
            } else {
                adRequestParcel = ParcelReader.createParcelable(parcel, header, AdRequestParcel.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdParcelable(adRequestParcel, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParcelable[i];
    }
}
