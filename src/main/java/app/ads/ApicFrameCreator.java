package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link ApicFrame} instances from a {@link Parcel}. */
public final class ApicFrameCreator implements Parcelable.Creator<ApicFrame> {
    @Override
    public ApicFrame createFromParcel(Parcel parcel) {
        return new ApicFrame(parcel);
    }

    @Override
    public ApicFrame[] newArray(int size) {
        return new ApicFrame[size];
    }
}
