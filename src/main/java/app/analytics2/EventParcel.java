/*
 * An immutable record of one event that crosses process boundaries as a parcel.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;

/**
 * One logged event: its name, parameters, origin and time. AppMetadataCreator reads and writes it.
 */
public final class EventParcel extends AbstractSafeParcelable {
    /**
     * Reading and writing both go through AppMetadataCreator, so the parcel layout is kept in one
     * class.
     */
    public static final Parcelable.Creator<EventParcel> CREATOR = new AppMetadataCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writing is delegated so that it matches the layout CREATOR reads back.
        AppMetadataCreator.writeToParcel(this, dest, flags);
    }
}
