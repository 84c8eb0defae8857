/*
 * Holds an immutable key and value and writes them as tagged fields 1 and 2, with
 * StringPairParcelCreator registered as CREATOR for decoding.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class StringPairParcel extends AbstractSafeParcelable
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
        // The incoming flags are not used. i is reused to hold the header position, which
        // finishObject takes to close the object.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, key, false);
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.finishObject(parcel, i);
    }

}
