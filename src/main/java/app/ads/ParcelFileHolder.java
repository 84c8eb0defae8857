/*
 * Wraps a ParcelFileDescriptor as a safe-parcel object whose only field, id 2, holds the
 * descriptor, and CREATOR reads it back.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/** A file descriptor carried as field 2 of a safe parcel. */
public final class ParcelFileHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelFileHolder> CREATOR = new ParcelFileDescriptorCreator();
    public final ParcelFileDescriptor fileDescriptor;

    public ParcelFileHolder(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObject is given the position that beginObjectHeader returned, which closes the
        // object that field 2 was written into.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, this.fileDescriptor, flags, false);
        SafeParcelWriter.finishObject(dest, start);
    }
}
