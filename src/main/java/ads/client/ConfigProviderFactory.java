/*
 * Rebuilds an AdRequestParcel from a parcel written in the tagged-field format that
 * SafeParcelReader reads. The object header gives the end position, and each field header then
 * names one of 24 ids whose typed read fills a matching local. After the loop the locals are
 * passed to the AdRequestParcel constructor in id order. newArray supplies typed arrays for the
 * Parcelable contract.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class ConfigProviderFactory
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel1)
    {
        // k1 is the parcel position where this object's fields end, not a field count; the loop
        // stops once the read position reaches it.
        int k1 = SafeParcelReader.readObjectHeader(parcel1);
        // Each local starts at its type's default, so a field missing from the parcel reaches the
        // constructor as 0, 0L, false or null.
        int i = 0;
        long l = 0L;
        Bundle bundle = null;
        int j = 0;
        ArrayList<String> arraylist = null;
        boolean flag2 = false;
        int k = 0;
        boolean flag1 = false;
        String s = null;
        LocationParcel locationparcel = null;
        Location location = null;
        String s1 = null;
        Bundle bundle1 = null;
        Bundle bundle2 = null;
        ArrayList<String> arraylist2 = null;
        String s2 = null;
        String s3 = null;
        boolean flag = false;
        StringPairParcel stringpairparcel = null;
        int m = 0;
        String s4 = null;
        ArrayList<String> arraylist3 = null;
        int i1 = 0;
        String s5 = null;
        do
        {
            if(parcel1.dataPosition() >= k1)
            {
                break;
            }
            // j1 is a packed field header: getFieldId takes the id from it, and the whole header
            // is passed to each read and to skipField so they consume exactly that field.
            int j1 = SafeParcelReader.readHeader(parcel1);
            switch(SafeParcelReader.getFieldId(j1))
            {
            default:
                // Unknown ids are skipped rather than rejected, so a parcel that carries extra
                // fields still decodes its known ones.
                SafeParcelReader.skipField(parcel1, j1);
                break;

            case 1: // '\001'
                // If an id appears twice, the later value wins, because each case simply reassigns
                // its local.
                i = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 2: // '\002'
                l = SafeParcelReader.readLong(parcel1, j1);
                break;

            case 3: // '\003'
                bundle = SafeParcelReader.readBundle(parcel1, j1);
                break;

            case 4: // '\004'
                j = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 5: // '\005'
                arraylist = SafeParcelReader.createStringArrayList(parcel1, j1);
                break;

            case 6: // '\006'
                flag2 = SafeParcelReader.readBoolean(parcel1, j1);
                break;

            case 7: // '\007'
                k = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 8: // '\b'
                flag1 = SafeParcelReader.readBoolean(parcel1, j1);
                break;

            case 9: // '\t'
                s = SafeParcelReader.readString(parcel1, j1);
                break;

            case 10: // '\n'
                // Nested parcelables are decoded through their own CREATOR; fields 10, 11 and 19
                // each work this way.
                locationparcel = SafeParcelReader.createParcelable(parcel1, j1, LocationParcel.CREATOR);
                break;

            case 11: // '\013'
                location = SafeParcelReader.createParcelable(parcel1, j1, Location.CREATOR);
                break;

            case 12: // '\f'
                s1 = SafeParcelReader.readString(parcel1, j1);
                break;

            case 13: // '\r'
                bundle1 = SafeParcelReader.readBundle(parcel1, j1);
                break;

            case 14: // '\016'
                bundle2 = SafeParcelReader.readBundle(parcel1, j1);
                break;

            case 15: // '\017'
                arraylist2 = SafeParcelReader.createStringArrayList(parcel1, j1);
                break;

            case 16: // '\020'
                s2 = SafeParcelReader.readString(parcel1, j1);
                break;

            case 17: // '\021'
                s3 = SafeParcelReader.readString(parcel1, j1);
                break;

            case 18: // '\022'
                flag = SafeParcelReader.readBoolean(parcel1, j1);
                break;

            case 19: // '\023'
                stringpairparcel = SafeParcelReader.createParcelable(parcel1, j1, StringPairParcel.CREATOR);
                break;

            case 20: // '\024'
                m = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 21: // '\025'
                s4 = SafeParcelReader.readString(parcel1, j1);
                break;

            case 22: // '\026'
                arraylist3 = SafeParcelReader.createStringArrayList(parcel1, j1);
                break;

            case 23: // '\027'
                i1 = SafeParcelReader.readInt(parcel1, j1);
                break;

            case 24: // '\030'
                s5 = SafeParcelReader.readString(parcel1, j1);
                break;
            }
        } while(true);
        // Checks that reading stopped at the end position recorded by the header before the object
        // is built.
        SafeParcelReader.ensureAtEnd(parcel1, k1);
        // Arguments follow field ids 1 to 24 in order. For example, a parcel holding only field 2
        // = 5000 and field 9 = some string yields l = 5000, s set, and every other argument at its
        // default.
        return new AdRequestParcel(i, l, bundle, j, arraylist, flag2, k, flag1, s, locationparcel, location, s1, bundle1, bundle2, arraylist2, s2, s3, flag, stringpairparcel, m, s4, arraylist3, i1, s5);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The array type is AdRequestParcel, matching what createFromParcel returns.
        return new AdRequestParcel[i];
    }
}
