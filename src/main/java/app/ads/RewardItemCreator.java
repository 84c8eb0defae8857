/*
 * Rebuilds a RewardItem from a SafeParcel. It reads the object header to find where the object
 * ends, then decodes field headers up to that point and builds the item from what it found.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/** Reads a {@link RewardItem}: type (field 2) and amount (field 3). */
public final class RewardItemCreator implements Parcelable.Creator<RewardItem> {
    @Override
    public RewardItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel leaves these defaults: a null type and an amount of 0.
        String type = null;
        int amount = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    amount = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RewardItem(type, amount);
    }

    @Override
    public RewardItem[] newArray(int size) {
        return new RewardItem[size];
    }
}
