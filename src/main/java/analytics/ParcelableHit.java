package analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hit as it crosses to the analytics service (see HitSender): its hit string and time.
 */
public final class ParcelableHit implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableHitCreator();
    public final String hitString;
    public final long hitTime;

    public ParcelableHit(String hitString, long hitTime) {
        this.hitString = hitString;
        this.hitTime = hitTime;
    }

    public ParcelableHit(Parcel in) {
        this(in.readString(), in.readLong());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hitString);
        dest.writeLong(hitTime);
    }
}
