package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Rebuilds an AdSizeHolder from a safe-parcel stream. Each field carries its own id and length, so
 * fields may arrive in any order.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Any field missing from the stream keeps its default here: null, 0 or false.
        String str = null;
        AdSizeHolder[] adSizeHolderArr = null;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        int i3 = 0;
        int i4 = 0;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        boolean z7 = false;
        boolean z8 = false;
        boolean z9 = false;
        boolean z10 = false;
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Reading stops at the end offset taken from the object header, not at the end of the
        // parcel.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    adSizeHolderArr = (AdSizeHolder[]) SafeParcelReader.createTypedArray(parcel, header, AdSizeHolder.CREATOR);
                    break;
                case 9:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    z5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    z6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    z7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    z8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 16:
                    z9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped by their declared length, so extra fields from a newer
                // writer do not break reading. This includes id 1 and any id above 16.
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the declared end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-id order, 2 through 16.
        return new AdSizeHolder(str, i, i2, z, i3, i4, adSizeHolderArr, z2, z3, z4, z5, z6, z7, z8, z9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Parcelable.Creator needs this for arrays. The elements start as null.
        return new AdSizeHolder[i];
    }
}
