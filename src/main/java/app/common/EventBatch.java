/*
 * Holds a parcelable batch made of a version number and a list of LogEntry items, written as
 * safe-parcel field 1 (version) and field 2 (the list).
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class EventBatch extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventBatch> CREATOR = new ParcelableListCreator();
    public List<LogEntry> events;
    public final int version;

    public EventBatch(int version, List<LogEntry> events) {
        this.version = version;
        this.events = events;
    }

    /**
     * Creates the list on first use, so a batch built with a null list still accepts events.
     * Otherwise the event is appended to the list passed to the constructor, which the caller
     * still holds.
     */
    public final void addEvent(LogEntry event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        this.events.add(event);
    }

    public final List<LogEntry> getEvents() {
        return this.events;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int base = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeParcelableList(dest, 2, this.events, false);
        SafeParcelWriter.finishObject(dest, base);
    }
}
