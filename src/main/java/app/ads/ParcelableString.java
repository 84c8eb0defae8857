package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * Simple Parcelable embedding two strings.
 */
public final class ParcelableString extends AbstractSafeParcelable {

    public final int version;

    public final String first;

    public final String second;

    /**
     * Android's Parcelable contract requires the static CREATOR field.
     */
    public static final Parcelable.Creator<ParcelableString> CREATOR = new SignalDataCreator();

    /**
     * @param version version.
     * @param first   first string.
     * @param second  second string.
     */
    public ParcelableString(final int version, final String first, final String second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience constructor with default version.
     *
     * @param first  first string.
     * @param second second string.
     */
    public ParcelableString(final String first, final String second) {
        // Version 1 is the default.
        this(1, first, second);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 3 are written inside one object header, and finishObject closes it using
        // begin. The creator's reader has to use the same ids.
        final int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.version);
        SafeParcelWriter.writeString(out, 2, this.first, false);
        SafeParcelWriter.writeString(out, 3, this.second, false);
        SafeParcelWriter.finishObject(out, begin);
    }
}
