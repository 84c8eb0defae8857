package app.ads;

import android.content.Context;

import java.util.Map;

/**
 * The settings of a CSI report: the context, the SDK version string, the ad slot and extra
 * parameters.
 */
public final class CsiConfiguration {
    public final Context context;
    public final String afmaVersion;
    public final String slot;
    public final Map<String, String> extras;

    public CsiConfiguration(Context context, String afmaVersion, String slot, Map<String, String> extras) {
        this.context = context;
        this.afmaVersion = afmaVersion;
        this.slot = slot;
        this.extras = extras;
    }

    public final Context getContext() {
        return context;
    }

    public final String getAfmaVersion() {
        return afmaVersion;
    }

    public final String getSlot() {
        return slot;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }
}
