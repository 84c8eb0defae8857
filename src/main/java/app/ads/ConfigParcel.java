/*
 * Writes eight configuration values as a safe-parcel object that ConfigParcelCreator reads back.
 * They are two flags, a tag, a count, a byte payload, name and value string arrays, and a long
 * timestamp.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR;

    static {
        CREATOR = new ConfigParcelCreator();
    }

    public final boolean enabled;
    public final String tag;
    public final int count;
    public final byte[] payload;
    public final String[] names;
    public final String[] values;
    public final boolean flag;
    public final long timestamp;

    /**
     * The arrays are stored as passed, not copied, so later changes by the caller show up when the
     * parcel is written.
     */
    public ConfigParcel(boolean enabled, String tag, int count, byte[] payload, String[] names, String[] values, boolean flag, long timestamp) {
        this.enabled = enabled;
        this.tag = tag;
        this.count = count;
        this.payload = payload;
        this.names = names;
        this.values = values;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written under ids 1 to 8 in declaration order; the creator must read the same
        // ids, so renumbering one breaks parcels read by other code.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.enabled);
        SafeParcelWriter.writeString(dest, 2, this.tag, false);
        SafeParcelWriter.writeInt(dest, 3, this.count);
        SafeParcelWriter.writeByteArray(dest, 4, this.payload, false);
        SafeParcelWriter.writeStringArray(dest, 5, this.names, false);
        SafeParcelWriter.writeStringArray(dest, 6, this.values, false);
        SafeParcelWriter.writeBoolean(dest, 7, this.flag);
        SafeParcelWriter.writeLong(dest, 8, this.timestamp);
        SafeParcelWriter.finishObject(dest, pos);
    }
}
