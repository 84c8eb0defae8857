/*
 * Decodes an AdListenerAdapter from a tagged-field parcel that holds three booleans under ids 2, 3
 * and 4. Each boolean is false when missing, and newArray supplies typed arrays.
 */
package ads.client;

import android.os.Parcel;

import app.parcel.SafeParcelReader;

public final class VersionInfoParcelCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel1)
    {
        int j = SafeParcelReader.readObjectHeader(parcel1);
        boolean flag2 = false;
        boolean flag1 = false;
        boolean flag = false;
        do
        {
            if(parcel1.dataPosition() >= j)
            {
                break;
            }
            int i = SafeParcelReader.readHeader(parcel1);
            switch(SafeParcelReader.getFieldId(i))
            {
            // Id 1 is handled like an unknown id: its value is skipped and never reaches the
            // constructor.
            case 1: // '\001'
            default:
                SafeParcelReader.skipField(parcel1, i);
                break;

            case 2: // '\002'
                flag2 = SafeParcelReader.readBoolean(parcel1, i);
                break;

            case 3: // '\003'
                flag1 = SafeParcelReader.readBoolean(parcel1, i);
                break;

            case 4: // '\004'
                flag = SafeParcelReader.readBoolean(parcel1, i);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel1, j);
        // Booleans are passed in id order: field 2, then 3, then 4. For example, only field 3 set
        // to true gives (false, true, false).
        return new AdListenerAdapter(flag2, flag1, flag);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AdListenerAdapter[i];
    }
}
