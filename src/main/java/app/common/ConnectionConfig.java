/*
 * Holds an immutable parcelable set of connection settings: a nested FeatureSettings, two flags,
 * two int id arrays and a timeout. Values are fixed at construction and read through getters.
 * writeToParcel serializes them in the safe-parcel format, and CREATOR is the creator the
 * framework uses to rebuild instances.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public class ConnectionConfig extends AbstractSafeParcelable {
    /**
     * The field ids this creator reads must match the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new ParcelableResultCreator();
    public final int[] allowedIds;
    public final boolean enabled;
    public final int[] extraIds;
    public final FeatureSettings featureSettings;
    public final boolean active;
    public final int timeout;

    /**
     * The int arrays are stored as the references passed in, so later changes the caller makes to
     * those arrays show through the getters and in what gets written.
     */
    public ConnectionConfig(FeatureSettings featureSettings, boolean enabled, boolean active, int[] allowedIds, int timeout, int[] extraIds) {
        this.featureSettings = featureSettings;
        this.enabled = enabled;
        this.active = active;
        this.allowedIds = allowedIds;
        this.timeout = timeout;
        this.extraIds = extraIds;
    }

    public int[] getExtraIds() {
        return this.extraIds;
    }

    public int[] getAllowedIds() {
        return this.allowedIds;
    }

    public final FeatureSettings getFeatureSettings() {
        return this.featureSettings;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are tagged 1 to 6 as featureSettings, enabled, active, allowedIds, timeout,
        // extraIds. Readers locate values by these ids, so changing an id breaks any reader that
        // expects this layout.
        int base = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.featureSettings, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, isEnabled());
        SafeParcelWriter.writeBoolean(dest, 3, isActive());
        SafeParcelWriter.writeIntArray(dest, 4, getAllowedIds(), false);
        SafeParcelWriter.writeInt(dest, 5, getTimeout());
        SafeParcelWriter.writeIntArray(dest, 6, getExtraIds(), false);
        SafeParcelWriter.finishObject(dest, base);
    }
}
