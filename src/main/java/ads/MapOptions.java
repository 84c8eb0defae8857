/*
 * Immutable value object for nine map and display settings that writes itself as a safe parcel.
 * The nine-argument constructor sets every field, and the eight-argument one delegates to it with
 * a null tag. writeToParcel opens an object header, writes each field under its own id from 2 to
 * 10, then closes the header using the offset it got at the start.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/** Set of options written as a safe parcel. */
public final class MapOptions extends AbstractSafeParcelable {
    /**
     * Parcelable requires a public static field named CREATOR; here it is a SignalParamsCreator
     * instance.
     */
    public static final Parcelable.Creator<MapOptions> CREATOR = new SignalParamsCreator();

    public final boolean compassEnabled;
    public final boolean rotateEnabled;
    public final String tag;
    public final boolean blurEnabled;
    public final float blurRadius;
    public final int bitmapId;
    public final boolean tiltEnabled;
    public final boolean scrollEnabled;
    public final boolean trafficEnabled;

    public MapOptions(boolean compassEnabled, boolean rotateEnabled, String tag, boolean blurEnabled,
                      float blurRadius, int bitmapId, boolean tiltEnabled, boolean scrollEnabled,
                      boolean trafficEnabled) {
        this.compassEnabled = compassEnabled;
        this.rotateEnabled = rotateEnabled;
        this.tag = tag;
        this.blurEnabled = blurEnabled;
        this.blurRadius = blurRadius;
        this.bitmapId = bitmapId;
        this.tiltEnabled = tiltEnabled;
        this.scrollEnabled = scrollEnabled;
        this.trafficEnabled = trafficEnabled;
    }

    public MapOptions(boolean compassEnabled, boolean rotateEnabled, boolean blurEnabled,
                      float blurRadius, int bitmapId, boolean tiltEnabled,
                      boolean scrollEnabled, boolean trafficEnabled) {
        this(compassEnabled, rotateEnabled, null, blurEnabled, blurRadius, bitmapId,
             tiltEnabled, scrollEnabled, trafficEnabled);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must be passed to finishObject so the object is closed
        // around the fields written in between.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 2, this.compassEnabled);
        SafeParcelWriter.writeBoolean(out, 3, this.rotateEnabled);
        // Field 4 holds null for objects made through the eight-argument constructor.
        SafeParcelWriter.writeString(out, 4, this.tag, false);
        SafeParcelWriter.writeBoolean(out, 5, this.blurEnabled);
        SafeParcelWriter.writeFloat(out, 6, this.blurRadius);
        SafeParcelWriter.writeInt(out, 7, this.bitmapId);
        SafeParcelWriter.writeBoolean(out, 8, this.tiltEnabled);
        SafeParcelWriter.writeBoolean(out, 9, this.scrollEnabled);
        SafeParcelWriter.writeBoolean(out, 10, this.trafficEnabled);
        SafeParcelWriter.finishObject(out, start);
    }
}
