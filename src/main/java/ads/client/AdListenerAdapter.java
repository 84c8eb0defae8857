/*
 * Copies three VideoOptions settings (start muted, custom controls requested, click to expand
 * requested) into final fields and writes them out as one safe-parcel object.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import adsapi.VideoOptions;

/**
 * Parcelable that carries three booleans taken from VideoOptions.
 */
public final class AdListenerAdapter extends AbstractSafeParcelable {
    /**
     * Used by the Parcelable machinery to rebuild an instance from a parcel.
     */
    public static final Parcelable.Creator<AdListenerAdapter> CREATOR = new VersionInfoParcelCreator();

    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    public AdListenerAdapter(VideoOptions listener) {
        this(listener.isStartMuted(), listener.isCustomControlsRequested(), listener.isClickToExpandRequested());
    }

    public AdListenerAdapter(boolean z, boolean z2, boolean z3) {
        this.flag1 = z;
        this.flag2 = z2;
        this.flag3 = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids start at 2 and run in the order start muted, custom controls, click to expand;
        // the reading side matches fields by these ids, so renumbering them breaks compatibility.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag1);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag2);
        SafeParcelWriter.writeBoolean(parcel, 4, this.flag3);
        SafeParcelWriter.finishObject(parcel, headerStart);
    }
}
