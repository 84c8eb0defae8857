/*
 * Rebuilds an AdConfigParcel from a safe-parcel. The object header gives the end position, each
 * field header's id picks which of seven locals it fills, and the locals go to the constructor in
 * field-id order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Creator for {@link AdConfigParcel}: reads back fields 1 to 7. */
public final class AdConfigParcelCreator implements Parcelable.Creator<AdConfigParcel> {

    @Override
    public final AdConfigParcel createFromParcel(Parcel in) {
        int len = SafeParcelReader.readObjectHeader(in);
        // A field absent from the parcel keeps its default: 0 for the ints, null for strategy.
        int formatOrdinal = 0;
        int minimum = 0;
        int maximum = 0;
        int timeout = 0;
        String strategy = null;
        int policyIndex = 0;
        int sessionFlags = 0;
        // Each read or skip moves dataPosition past its field, so the loop stops at len. If an id
        // appears twice, the later value overwrites the earlier one.
        while (in.dataPosition() < len) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    formatOrdinal = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    minimum = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    maximum = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    timeout = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    strategy = SafeParcelReader.readString(in, header);
                    break;
                case 6:
                    policyIndex = SafeParcelReader.readInt(in, header);
                    break;
                case 7:
                    sessionFlags = SafeParcelReader.readInt(in, header);
                    break;
                // Ids other than 1 to 7 are skipped by their header's size instead of stopping the
                // read.
                default:
                    SafeParcelReader.skipField(in, header);
                    break;
            }
        }
        // Checks where the loop stopped against len once all fields are read.
        SafeParcelReader.ensureAtEnd(in, len);
        return new AdConfigParcel(formatOrdinal, minimum, maximum, timeout, strategy, policyIndex, sessionFlags);
    }

    @Override
    public final AdConfigParcel[] newArray(int size) {
        return new AdConfigParcel[size];
    }
}
