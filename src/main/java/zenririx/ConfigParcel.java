/*
 * Parcelable configuration record holding an enabled flag, a name, and size and priority values
 * that are kept as lookup codes rather than raw numbers. The constructor passes each raw value
 * through ValueLookup6 or ValueLookup3 and subtracts one. The getters pass the stored code back
 * through the same lookup. writeToParcel emits all four fields under ids 1 to 4.
 */
package zenririx;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new PayloadCreator();
    public final boolean enabled;
    public final String name;
    public final int sizeCode;
    public final int priorityCode;

    public ConfigParcel(boolean enabled, String name, int size, int priority) {
        this.enabled = enabled;
        this.name = name;
        this.sizeCode = ValueLookup6.findMatchingValue6(size) - 1;
        this.priorityCode = ValueLookup3.findMatchingValue3(priority) - 1;
    }

    public final int getSize() {
        return ValueLookup6.findMatchingValue6(this.sizeCode);
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return ValueLookup3.findMatchingValue3(this.priorityCode);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader after the fields are
        // written, so the object's total length can be filled in.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sizeCode);
        SafeParcelWriter.writeInt(parcel, 4, this.priorityCode);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
