/*
 * Decodes an AdSizeParcel from a tagged-field parcel. Ids 1 and 2 are ints and id 3 is a string;
 * unknown ids are skipped, and missing fields default to 0 or null.
 */
package ads.client;

import android.os.Parcel;

import app.parcel.SafeParcelReader;

public final class IntStringParcelCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel1)
    {
        int k1 = SafeParcelReader.readObjectHeader(parcel1);
        int j = 0;
        String s = null;
        int i = 0;
        do
        {
            if(parcel1.dataPosition() >= k1)
            {
                break;
            }
            int j1 = SafeParcelReader.readHeader(parcel1);
            switch(SafeParcelReader.getFieldId(j1))
            {
            default:
                SafeParcelReader.skipField(parcel1, j1);
                break;

            case 1: // '\001'
                j = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 2: // '\002'
                i = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 3: // '\003'
                s = SafeParcelReader.readString(parcel1, j1);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel1, k1);
        // Field 1 goes first and field 2 second, whatever the local names suggest. For example,
        // field 1 = 8 and field 2 = 320 builds AdSizeParcel(8, 320, s).
        return new AdSizeParcel(j, i, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AdSizeParcel[i];
    }
}
