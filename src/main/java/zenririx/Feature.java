/*
 * Carries a capability name with two version fields, an int and a long, and resolves them into one
 * effective version: getVersion prefers the long unless it is -1. Equality, hashing, toString and
 * the parcel's field 3 all use that resolved value, while field 2 carries the raw int.
 */
package zenririx;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ObjectHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * A named, versioned capability of a remote service. Older peers send the version as an int (field
 * 2) and leave the long (field 3) at -1; getVersion takes the long when it is set.
 */
public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureInfoCreator();

    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, long version) {
        // With oldVersion at -1, getVersion returns the long as given; if the long is also -1, the
        // result is -1.
        this(name, -1, version);
    }

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        // Feature("a", 4, -1) gives 4; Feature("a", 4, 9) gives 9.
        return version == -1 ? oldVersion : version;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) other;
        // Feature("a", 4, -1) equals Feature("a", -1, 4), since both resolve to 4.
        return ObjectHelper.objectsEqual(name, feature.name) && getVersion() == feature.getVersion();
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hashAll(name, getVersion());
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue("name", name).addValue("version", getVersion()).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, oldVersion);
        // Field 3 holds the resolved value, so Feature("a", 4, -1) is written with 4 in field 3,
        // not -1.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
