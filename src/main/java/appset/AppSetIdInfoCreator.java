/*
 * Rebuilds an AppSetIdInfo from a parcel. It reads safe-parcel fields until the end position taken
 * from the object header, assigning field 1 to the id and field 2 to the scope.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class AppSetIdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = SafeParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel leaves its value null.
        String appSetId = null;
        String scope = null;
        // Fields may come in any order; ids other than 1 and 2 are skipped, so extra fields do not
        // break reading.
        while (parcel.dataPosition() < objectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    appSetId = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    scope = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectHeader);
        return new AppSetIdInfo(appSetId, scope);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array factory required by Parcelable.Creator.
        return new AppSetIdInfo[size];
    }
}
