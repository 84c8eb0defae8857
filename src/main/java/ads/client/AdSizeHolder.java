package ads.client;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import adsapi.AdSize;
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
    public final boolean fluid;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    /** Set when the ad is laid out for one orientation (AdManagerProvider). */
    public boolean orientationFlag;
    public final boolean flag15;
    public final boolean flag16;

    /** The size of a banner of the given size, in dp and in this display's pixels. */
    public AdSizeHolder(Context context, AdSize size) {
        this(context, new AdSize[] {size});
    }

    /** The first size is the banner's; a banner of several sizes lists them all. */
    public AdSizeHolder(Context context, AdSize[] sizes) {
        this(sizes[0].width + "x" + sizes[0].height + "_as", sizes[0].height, toPixels(context, sizes[0].height), false,
                sizes[0].width, toPixels(context, sizes[0].width), holdersOf(context, sizes),
                false, false, false, false, false, false, false, false);
    }

    /** No size: the asset takes the size its content has. */
    public static AdSizeHolder empty() {
        return new AdSizeHolder("0x0_as", 0, 0, false, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    /** A fluid banner takes the height its content needs. */
    public static AdSizeHolder createFluid() {
        return new AdSizeHolder("fluid", 0, 0, false, 0, 0, null, false, true, false, false, false, false, false, false);
    }

    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static AdSizeHolder[] holdersOf(Context context, AdSize[] sizes) {
        if (sizes.length < 2) {
            return null;
        }
        AdSizeHolder[] holders = new AdSizeHolder[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            holders[i] = new AdSizeHolder(context, sizes[i]);
        }
        return holders;
    }

    /** The full-screen size of an interstitial. */
    public AdSizeHolder() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    public AdSizeHolder(String format, int height, int heightPixels, boolean interstitial, int width,
                        int widthPixels, AdSizeHolder[] supportedSizes, boolean flag9, boolean fluid,
                        boolean flag11, boolean flag12, boolean flag13, boolean orientationFlag, boolean flag15,
                        boolean flag16) {
        this.format = format;
        this.height = height;
        this.heightPixels = heightPixels;
        this.interstitial = interstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedSizes = supportedSizes;
        this.flag9 = flag9;
        this.fluid = fluid;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.orientationFlag = orientationFlag;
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
        SafeParcelWriter.writeBoolean(parcel, 10, this.fluid);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeBoolean(parcel, 12, this.flag12);
        SafeParcelWriter.writeBoolean(parcel, 13, this.flag13);
        SafeParcelWriter.writeBoolean(parcel, 14, this.orientationFlag);
        SafeParcelWriter.writeBoolean(parcel, 15, this.flag15);
        SafeParcelWriter.writeBoolean(parcel, 16, this.flag16);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
