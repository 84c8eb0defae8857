/*
 * Holds an immutable parcelable record of one log event. It has nine values: level, process id,
 * user id, a timestamp, a duration, a tag, a message, a count and flags. They are all set once in
 * the constructor and written in the safe-parcel format.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public class LogEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LogEntry> CREATOR = new LogEntryCreator();
    public final int count;
    public final int flags;
    public final String message;
    public final int pid;
    public final long timestamp;
    public final String tag;
    public final int uid;
    public final long duration;
    public final int level;

    public LogEntry(int level, int pid, int uid, long timestamp, long duration, String tag, String message, int count, int flags) {
        this.level = level;
        this.pid = pid;
        this.uid = uid;
        this.timestamp = timestamp;
        this.duration = duration;
        this.tag = tag;
        this.message = message;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 1 to 9 follow the constructor's parameter order. The method's flags parameter is the
        // parcel flag argument and is distinct from the this.flags field written as id 9.
        int base = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.level);
        SafeParcelWriter.writeInt(dest, 2, this.pid);
        SafeParcelWriter.writeInt(dest, 3, this.uid);
        SafeParcelWriter.writeLong(dest, 4, this.timestamp);
        SafeParcelWriter.writeLong(dest, 5, this.duration);
        SafeParcelWriter.writeString(dest, 6, this.tag, false);
        SafeParcelWriter.writeString(dest, 7, this.message, false);
        SafeParcelWriter.writeInt(dest, 8, this.count);
        SafeParcelWriter.writeInt(dest, 9, this.flags);
        SafeParcelWriter.finishObject(dest, base);
    }
}
