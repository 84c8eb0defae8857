/*
 * Immutable value holder filled by its only constructor, whose twenty-nine parameters set the
 * fields of the same name in declaration order. Callers must pass the values in exactly that
 * order: neighbouring int, boolean or String values in swapped places still compile and end up in
 * the wrong fields. The fields are final and set only here, so a snapshot never changes after it
 * is built, and any thread can read it once it has been handed over.
 */
package app.ads;

/**
 * The device state a {@link DeviceInfo} read, kept as it was then; a DeviceInfo made from it
 * re-reads only the audio, telephony and battery state.
 */
public final class DeviceInfoSnapshot {
    /**
     * Fields appear in the constructor's parameter order, which is the order in which callers must
     * supply them.
     */
    public final int audioMode;
    public final boolean canResolveGeo;
    public final boolean canResolveWeb;
    public final String networkOperator;
    public final String country;
    public final boolean isSecure;
    public final boolean hasTelephony;
    public final boolean hasPackageFlag;
    public final boolean musicActive;
    public final boolean speakerphoneOn;
    public final String language;
    public final String adServicesVersion;
    public final String playStoreVersion;
    public final int musicVolume;
    public final int activeNetworkType;
    public final int networkType;
    public final int phoneType;
    public final int ringerMode;
    public final int ringVolume;
    /**
     * Density is a float, unlike the int pixel sizes that follow.
     */
    public final float density;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * The battery level is kept as a double, as the caller passed it.
     */
    public final double batteryLevel;
    public final boolean charging;
    public final boolean isMetered;
    public final int detailedState;
    public final String fingerprint;
    public final boolean isInstantApp;
    public final String device;

    /**
     * Takes every value as given; nothing is checked or converted here.
     */
    public DeviceInfoSnapshot(int audioMode,
            boolean canResolveGeo,
            boolean canResolveWeb,
            String networkOperator,
            String country,
            boolean isSecure,
            boolean hasTelephony,
            boolean hasPackageFlag,
            boolean musicActive,
            boolean speakerphoneOn,
            String language,
            String adServicesVersion,
            String playStoreVersion,
            int musicVolume,
            int activeNetworkType,
            int networkType,
            int phoneType,
            int ringerMode,
            int ringVolume,
            float density,
            int screenWidth,
            int screenHeight,
            double batteryLevel,
            boolean charging,
            boolean isMetered,
            int detailedState,
            String fingerprint,
            boolean isInstantApp,
            String device) {
        this.audioMode = audioMode;
        this.canResolveGeo = canResolveGeo;
        this.canResolveWeb = canResolveWeb;
        this.networkOperator = networkOperator;
        this.country = country;
        this.isSecure = isSecure;
        this.hasTelephony = hasTelephony;
        this.hasPackageFlag = hasPackageFlag;
        this.musicActive = musicActive;
        this.speakerphoneOn = speakerphoneOn;
        this.language = language;
        this.adServicesVersion = adServicesVersion;
        this.playStoreVersion = playStoreVersion;
        this.musicVolume = musicVolume;
        this.activeNetworkType = activeNetworkType;
        this.networkType = networkType;
        this.phoneType = phoneType;
        this.ringerMode = ringerMode;
        this.ringVolume = ringVolume;
        this.density = density;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.batteryLevel = batteryLevel;
        this.charging = charging;
        this.isMetered = isMetered;
        this.detailedState = detailedState;
        this.fingerprint = fingerprint;
        this.isInstantApp = isInstantApp;
        this.device = device;
    }
}
