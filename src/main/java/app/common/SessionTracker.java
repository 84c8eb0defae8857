/*
 * Rebuilds a FeatureSettings from its tagged parcel fields: a version, two booleans and two ints.
 * It gathers each known id into a local and calls the constructor once. Ids 1 to 5 must keep the
 * types that FeatureSettings writes.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads FeatureSettings; field ids 1 to 5 as FeatureSettings writes them.
 */
public final class SessionTracker implements Parcelable.Creator<FeatureSettings> {
    @Override
    public FeatureSettings createFromParcel(Parcel parcel) {
        // end is the offset just past this object's fields.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Missing fields keep these defaults, so a parcel holding only id 1 yields settings with
        // both flags false and priority and limit 0.
        int version = 0;
        boolean enabled = false;
        boolean verbose = false;
        int priority = 0;
        int limit = 0;
        // Ids are matched by value, so order does not matter and a repeated id keeps its last
        // value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    verbose = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    limit = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids this reader does not know are skipped.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Confirms that the loop consumed exactly up to end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureSettings(version, enabled, verbose, priority, limit);
    }

    @Override
    public FeatureSettings[] newArray(int size) {
        // Part of the Parcelable.Creator contract.
        return new FeatureSettings[size];
    }
}
