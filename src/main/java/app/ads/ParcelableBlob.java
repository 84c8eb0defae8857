/*
 * Parcelable holder of a version, a byte payload and flags, written as a safe-parcel object with
 * fields numbered 1 to 3.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelWriter;
import app.parcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ParcelableBlob extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableBlob> CREATOR = new ResultCreator();

    public final int version;
    public final byte[] payload;
    public final int flags;

    public ParcelableBlob(int version, byte[] payload, int flags) {
        this.version = version;
        // The payload is copied, so later writes to the caller's array do not change this blob; a
        // null payload stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = flags;
    }

    /**
     * A constructor for a blob.
     */
    public ParcelableBlob(byte[] payload, int flags) {
        // The version defaults to 1.
        this(1, payload, flags);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The three fields are written between beginObjectHeader and finishObject, which closes
        // the object the header opened. Field ids 1 to 3 identify each value in the parcel.
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.finishObject(parcel, objectHeader);
    }
}
