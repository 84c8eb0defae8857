/*
 * Carries an optional file descriptor together with complete, error, timestamp and trusted values
 * through an Android parcel. All accessors synchronize on the holder. getInputStream hands out the
 * descriptor once by wrapping it in an auto-closing stream and clearing the field, so later calls
 * return null and hasFileDescriptor becomes false. writeToParcel writes the current values under
 * ids 2 to 6 through SafeParcelWriter, and CREATOR holds the StateCreator used by the Parcelable
 * mechanism.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import java.io.InputStream;

public final class ParcelableFileHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new StateCreator();
    public final boolean complete;

    public ParcelFileDescriptor fileDescriptor;
    public final boolean error;
    public final long timestamp;
    public final boolean trusted;

    /**
     * Default holder: no descriptor, all flags false and timestamp 0.
     */
    public ParcelableFileHolder() {
        this(null, false, false, 0, false);
    }

    public ParcelableFileHolder(ParcelFileDescriptor fileDescriptor, boolean complete, boolean error, long timestamp, boolean trusted) {
        this.fileDescriptor = fileDescriptor;
        this.complete = complete;
        this.error = error;
        this.timestamp = timestamp;
        this.trusted = trusted;
    }

    public final synchronized InputStream getInputStream() {
        if (this.fileDescriptor == null) {
            return null;
        }
        // The stream now owns the descriptor and closes it when the stream closes. Clearing the
        // field keeps the same descriptor from being handed out twice.
        InputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(this.fileDescriptor);
        this.fileDescriptor = null;
        return inputStream;
    }

    public final synchronized boolean isTrusted() {
        return this.trusted;
    }

    public final synchronized ParcelFileDescriptor getFileDescriptor() {
        return this.fileDescriptor;
    }

    public final synchronized boolean hasError() {
        return this.error;
    }

    public final synchronized boolean isComplete() {
        return this.complete;
    }

    public final synchronized long getTimestamp() {
        return this.timestamp;
    }

    public final synchronized boolean hasFileDescriptor() {
        return this.fileDescriptor != null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Reads through the synchronized getters, so a descriptor already taken by getInputStream
        // is written as null.
        SafeParcelWriter.writeParcelable(dest, 2, getFileDescriptor(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 3, isComplete());
        SafeParcelWriter.writeBoolean(dest, 4, hasError());
        SafeParcelWriter.writeLong(dest, 5, getTimestamp());
        SafeParcelWriter.writeBoolean(dest, 6, isTrusted());
        SafeParcelWriter.finishObject(dest, beginObjectHeader);
    }
}
