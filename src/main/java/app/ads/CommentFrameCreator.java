/*
 * Rebuilds a CommentFrame by passing the Parcel to CommentFrame's parcel constructor, and makes
 * CommentFrame arrays of a requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link CommentFrame} instances from a {@link Parcel}. */
public final class CommentFrameCreator implements Parcelable.Creator<CommentFrame> {
    @Override
    public CommentFrame createFromParcel(Parcel parcel) {
        return new CommentFrame(parcel);
    }

    @Override
    public CommentFrame[] newArray(int size) {
        return new CommentFrame[size];
    }
}
