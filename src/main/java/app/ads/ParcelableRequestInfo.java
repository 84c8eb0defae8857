/*
 * Carries native ad option settings across a Parcel and turns them into AdOptions. Values enter
 * through the field constructor or through the Info constructor, which fixes version 4.
 * writeToParcel stores all eight fields under ids 1 to 8, and toSettings reads the version to
 * decide which fields reach the AdOptionsBuilder.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdListenerAdapter;
import ads.formats.Info;
import adsapi.VideoOptions;
import app.nativead.AdOptions;
import app.nativead.AdOptions.AdOptionsBuilder;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class ParcelableRequestInfo extends AbstractSafeParcelable {
    /**
     * CREATOR is the Parcelable entry point that rebuilds instances on the receiving side.
     */
    public static final Parcelable.Creator<ParcelableRequestInfo> CREATOR = new ParcelableRequestInfoCreator();
    public final boolean enabled;
    public final int count;
    public final boolean active;
    public final int mode;
    public final boolean strict;
    public final int version;
    public final AdListenerAdapter config;
    public final int limit;

    public ParcelableRequestInfo(int version, boolean enabled, int limit, boolean active, int mode, AdListenerAdapter config, boolean strict, int count) {
        this.version = version;
        this.enabled = enabled;
        this.limit = limit;
        this.active = active;
        this.mode = mode;
        this.config = config;
        this.strict = strict;
        this.count = count;
    }

    public ParcelableRequestInfo(Info info) {
        // Info objects always produce version 4, and config is wrapped in an AdListenerAdapter
        // only when Info supplies one.
        this(4, info.isEnabled(), info.getCount(), info.isActive(), info.getMode(), info.getConfig() != null ? new AdListenerAdapter(info.getConfig()) : null, info.isStrict(), info.getLimit());
    }

    public static AdOptions toSettings(ParcelableRequestInfo parcelableRequestInfo) {
        AdOptionsBuilder adOptionsBuilder = new AdOptionsBuilder();
        if (parcelableRequestInfo == null) {
            // A null info yields the builder's default AdOptions.
            return adOptionsBuilder.build();
        }
        // Version 2 sets mode and both flags. Version 3 also sets the listener when config is
        // present. Version 4 also sets startMuted and mediaAspectRatio. Any other version sets only the two
        // flags, with no mode.
        int i = parcelableRequestInfo.version;
        // The nested checks fall through: version 4 continues into the config step that version 3
        // uses, and versions 2, 3 and 4 all reach the shared tail below.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    adOptionsBuilder.setReturnUrls(parcelableRequestInfo.enabled);
                    adOptionsBuilder.setRequestMultipleImages(parcelableRequestInfo.active);
                    return adOptionsBuilder.build();
                }
                adOptionsBuilder.setStartMuted(parcelableRequestInfo.strict);
                adOptionsBuilder.setMediaAspectRatio(parcelableRequestInfo.count);
            }
            if (parcelableRequestInfo.config != null) {
                AdListenerAdapter config = parcelableRequestInfo.config;
                // Only the three flags of config are copied into a new VideoOptions.
                adOptionsBuilder.setAdListener(new VideoOptions(config.flag1, config.flag2, config.flag3));
            }
        }
        adOptionsBuilder.setAdChoicesPlacement(parcelableRequestInfo.mode);
        adOptionsBuilder.setReturnUrls(parcelableRequestInfo.enabled);
        adOptionsBuilder.setRequestMultipleImages(parcelableRequestInfo.active);
        return adOptionsBuilder.build();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader takes the position that beginObjectHeader returned, so every field
        // write must sit between the two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Each value is written under its field id; for example, version goes under 1 and count
        // under 8.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.writeInt(parcel, 3, this.limit);
        SafeParcelWriter.writeBoolean(parcel, 4, this.active);
        SafeParcelWriter.writeInt(parcel, 5, this.mode);
        SafeParcelWriter.writeParcelable(parcel, 6, this.config, i, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.strict);
        SafeParcelWriter.writeInt(parcel, 8, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
