/*
 * Holds an immutable parcelable set of five feature values: version, two flags, priority and
 * limit. The values are set once in the constructor, read through getters and written as
 * safe-parcel fields; CREATOR is the creator declared for rebuilding instances.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public class FeatureSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureSettings> CREATOR = new SessionTracker();
    public final int priority;
    public final int version;
    public final boolean enabled;
    public final boolean verbose;
    public final int limit;

    /**
     * The parameter order (version, enabled, verbose, priority, limit) follows the field ids used
     * in writeToParcel, not the order of the field declarations.
     */
    public FeatureSettings(int version, boolean enabled, boolean verbose, int priority, int limit) {
        this.version = version;
        this.enabled = enabled;
        this.verbose = verbose;
        this.priority = priority;
        this.limit = limit;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field ids are 1 version, 2 enabled, 3 verbose, 4 priority and 5 limit. Readers
        // locate values by these ids, so the ids must stay stable.
        int base = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, getVersion());
        SafeParcelWriter.writeBoolean(dest, 2, isEnabled());
        SafeParcelWriter.writeBoolean(dest, 3, isVerbose());
        SafeParcelWriter.writeInt(dest, 4, getPriority());
        SafeParcelWriter.writeInt(dest, 5, getLimit());
        SafeParcelWriter.finishObject(dest, base);
    }
}
