/*
 * Rebuilds a LogEntry from a parcel. It walks the tagged fields up to the object's end, stores
 * each known id in the matching local, and calls the constructor once with all nine values. Ids 1
 * to 9 must keep the types that LogEntry writes: ints for 1, 2, 3, 8 and 9, longs for 4 and 5, and
 * strings for 6 and 7.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a LogEntry; field ids 1 to 9 as LogEntry writes them.
 */
public final class LogEntryCreator implements Parcelable.Creator<LogEntry> {
    @Override
    public LogEntry createFromParcel(Parcel parcel) {
        // end marks the first offset past this object, which bounds the loop below.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Any field missing from the parcel keeps this default, so an entry without id 7 gets a
        // null message and one without id 4 a timestamp of 0.
        int level = 0;
        int pid = 0;
        int uid = 0;
        long timestamp = 0;
        long duration = 0;
        String tag = null;
        String message = null;
        int count = 0;
        int flags = 0;
        // Ids are matched by the switch rather than by position, so field order does not matter; a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    pid = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    uid = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    duration = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    tag = SafeParcelReader.readString(parcel, header);
                    break;
                case 7:
                    message = SafeParcelReader.readString(parcel, header);
                    break;
                case 8:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped instead of failing the read.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that the loop ended exactly at end before the entry is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LogEntry(level, pid, uid, timestamp, duration, tag, message, count, flags);
    }

    @Override
    public LogEntry[] newArray(int size) {
        return new LogEntry[size];
    }
}
