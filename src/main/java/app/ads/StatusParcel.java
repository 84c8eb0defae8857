/*
 * Carries an adapter's initialization status across the binder. writeToParcel and CREATOR must use
 * the same field order: name, success, latency, description.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One adapter's initialization status as it crosses the binder: the adapter's name, whether it
 * initialized, how long it took and a description (AdapterInitializer's adapter status).
 */
public final class StatusParcel implements Parcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new Parcelable.Creator<StatusParcel>() {
        @Override
        public StatusParcel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, which keeps these reads in the order
            // writeToParcel wrote them.
            return new StatusParcel(parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readString());
        }

        @Override
        public StatusParcel[] newArray(int size) {
            return new StatusParcel[size];
        }
    };

    public final String name;
    public final boolean success;
    public final int latencyMillis;
    public final String description;

    public StatusParcel(String name, boolean success, int latencyMillis, String description) {
        this.name = name;
        this.success = success;
        this.latencyMillis = latencyMillis;
        this.description = description;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        // A boolean is written as 1 or 0, and the reader counts any nonzero int as true.
        parcel.writeInt(this.success ? 1 : 0);
        parcel.writeInt(this.latencyMillis);
        parcel.writeString(this.description);
    }
}
