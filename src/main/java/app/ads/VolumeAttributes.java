/*
 * Immutable snapshot of audio state that writeTo puts into a Bundle under the short keys am, ma,
 * sp, muv, rm and riv, plus android_app_volume and android_app_muted. Any code that reads the
 * Bundle depends on these exact key strings.
 */
package app.ads;

import android.os.Bundle;

public final class VolumeAttributes implements BundleWriter {
    public final int audioMode;
    public final boolean muteAll;
    public final boolean spatialEnabled;
    public final int muteVolumeValue;
    public final int riskLevel;
    public final int riskVolumeValue;
    public final float appVolume;
    public final boolean isAppMuted;

    public VolumeAttributes(int audioMode, boolean muteAll, boolean spatialEnabled, int muteVolumeValue, int riskLevel, int riskVolumeValue, float appVolume, boolean isAppMuted) {
        this.audioMode = audioMode;
        this.muteAll = muteAll;
        this.spatialEnabled = spatialEnabled;
        this.muteVolumeValue = muteVolumeValue;
        this.riskLevel = riskLevel;
        this.riskVolumeValue = riskVolumeValue;
        this.appVolume = appVolume;
        this.isAppMuted = isAppMuted;
    }

    @Override
    public final void writeTo(Object obj) {
        // writeTo accepts an Object but casts it, so passing anything other than a Bundle throws
        // ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putInt("am", this.audioMode);
        bundle.putBoolean("ma", this.muteAll);
        bundle.putBoolean("sp", this.spatialEnabled);
        bundle.putInt("muv", this.muteVolumeValue);
        bundle.putInt("rm", this.riskLevel);
        bundle.putInt("riv", this.riskVolumeValue);
        bundle.putFloat("android_app_volume", this.appVolume);
        bundle.putBoolean("android_app_muted", this.isAppMuted);
    }
}
