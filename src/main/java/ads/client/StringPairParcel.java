package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcel.ParcelWriter;

public final class StringPairParcel extends ParcelableBase
{

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();
    public final String key;
    public final String value;

    public StringPairParcel(String s, String s1)
    {
        key = s;
        value = s1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is not used. i is reused to hold the header position that
        // finishObject closes.
        i = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match the ids the reading creator expects.
        ParcelWriter.writeString(parcel, 1, key, false);
        ParcelWriter.writeString(parcel, 2, value, false);
        ParcelWriter.finishObject(parcel, i);
    }

}
