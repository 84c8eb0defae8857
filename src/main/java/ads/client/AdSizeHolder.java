package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * The ad size as it crosses the binder: a format name, the size in dp and pixels, the sizes a
 * multi-size ad accepts, and the flags of the size (field ids 2 to 16, read by
 * AdRequestParcelCreator).
 */
public final class AdSizeHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdSizeHolder> CREATOR = new AdRequestParcelCreator();

    public final String format;
    public final int height;
    public final int heightPixels;
    public final boolean interstitial;
    public final int width;
    public final int widthPixels;
    public final AdSizeHolder[] supportedSizes;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;

    /** The full-screen size of an interstitial. */
    public AdSizeHolder() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    public AdSizeHolder(String format, int height, int heightPixels, boolean interstitial, int width,
                        int widthPixels, AdSizeHolder[] supportedSizes, boolean flag9, boolean flag10,
                        boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15,
                        boolean flag16) {
        this.format = format;
        this.height = height;
        this.heightPixels = heightPixels;
        this.interstitial = interstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedSizes = supportedSizes;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.format, false);
        SafeParcelWriter.writeInt(parcel, 3, this.height);
        SafeParcelWriter.writeInt(parcel, 4, this.heightPixels);
        SafeParcelWriter.writeBoolean(parcel, 5, this.interstitial);
        SafeParcelWriter.writeInt(parcel, 6, this.width);
        SafeParcelWriter.writeInt(parcel, 7, this.widthPixels);
        SafeParcelWriter.writeParcelableArray(parcel, 8, this.supportedSizes, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.flag9);
        SafeParcelWriter.writeBoolean(parcel, 10, this.flag10);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeBoolean(parcel, 12, this.flag12);
        SafeParcelWriter.writeBoolean(parcel, 13, this.flag13);
        SafeParcelWriter.writeBoolean(parcel, 14, this.flag14);
        SafeParcelWriter.writeBoolean(parcel, 15, this.flag15);
        SafeParcelWriter.writeBoolean(parcel, 16, this.flag16);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
