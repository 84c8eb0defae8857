/*
 * Fills a set of fields describing the device. The first constructor probes everything live:
 * audio, telephony and network, battery, locale, URI handlers, installed package versions and
 * display metrics. The second constructor re-reads only audio, telephony and battery, plus build
 * and browser data, and copies the rest from a DeviceInfoSnapshot. snapshot() packs every field
 * into a DeviceInfoSnapshot, so the slow-changing values can be carried into a later instance
 * while the volatile ones are read again. Both constructors reuse the gather methods, which write
 * the mutable fields directly.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import ads.ServiceLocator;
import ads.client.AdServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.DebugHelper;
import app.wrappers.PackageManagers;
import app.util.DeviceFeatures;
import app.util.SdkVersions;

// Collects device-specific information (telephony, audio, resolvers, battery, etc.)
public final class DeviceInfo {
    /**
     * Written by gatherAudioInfo; it is -2 when there is no AudioManager or any audio read throws.
     */
    public int audioMode;
    public String networkOperator;
    public final boolean canResolveGeo;
    public final boolean canResolveWeb;
    public final String country;
    public final boolean isSecure;
    public final boolean hasTelephony;
    public final boolean hasPackageFlag;
    public boolean musicActive;
    public boolean speakerphoneOn;
    public final String language;
    public final String adServicesVersion;
    public final String playStoreVersion;
    public int musicVolume;
    /**
     * Written by gatherTelephonyInfo. It is -2 without ACCESS_NETWORK_STATE permission, -1 with
     * the permission but no active network, and otherwise the active NetworkInfo type.
     */
    public int activeNetworkType;
    public int networkType;
    public int phoneType;
    public int ringerMode;
    public int ringVolume;
    public float density;
    public int screenWidth;
    public int screenHeight;
    /**
     * Written by readBatteryInfo as level divided by scale, for example 45 / 100 gives 0.45. It is
     * -1 when no battery intent is available.
     */
    public double batteryLevel;
    public boolean charging;
    public boolean isMetered;
    /**
     * Holds the ordinal of the active network's DetailedState, or -1 when there is no permission
     * or no active network.
     */
    public int detailedState;
    /**
     * fingerprint, isInstantApp and device are assigned only by the snapshot constructor. The
     * first constructor leaves them null or false.
     */
    public String fingerprint;
    public boolean isInstantApp;
    public String device;

    public DeviceInfo(Context context) {
        PackageManager pm = context.getPackageManager();

        // Live audio, telephony and battery state is read first. The final fields below must each
        // be assigned exactly once on every path through the constructor.
        this.gatherAudioInfo(context);
        this.gatherTelephonyInfo(context);
        this.readBatteryInfo(context);

        Locale locale = Locale.getDefault();
        // Each probe is true only if some activity handles the URI. resolveUri returns null both
        // when there is no handler and when resolution throws.
        this.canResolveGeo = resolveUri(pm, "geo:0,0?q=donuts") != null;
        this.canResolveWeb = resolveUri(pm, "http://www.google.com") != null;
        this.country = locale.getCountry();
        ServiceLocator.getViewUtils();
        AdServiceLocator.getInstance();
        this.isSecure = DeviceSecurity.isSecure();
        this.hasTelephony = DeviceFeatures.hasTelephony(context);
        this.hasPackageFlag = DeviceFeatures.hasPackageFlag(context);
        this.language = locale.getLanguage();

        // When an activity handles this market details URI, the version of that handler's package
        // is recorded as "versionCode.packageName", for example 12345 and "a.b" give "12345.a.b".
        // The result stays null if there is no handler, no activityInfo, or the package is not
        // found.
        ResolveInfo playStoreResolve = resolveUri(pm, "market://details?id=com.google.android.gms.ads");
        String adServicesResult = null;
        if (playStoreResolve != null) {
            ActivityInfo activityInfo = playStoreResolve.activityInfo;
            if (activityInfo != null) {
                try {
                    PackageInfo packageInfo = PackageManagers.get(context).getPackageInfo(activityInfo.packageName, 0);
                    if (packageInfo != null) {
                        adServicesResult = packageInfo.versionCode + "." + activityInfo.packageName;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    adServicesResult = null;
                }
            }
        }
        this.adServicesVersion = adServicesResult;

        String playStoreVersion = null;
        try {
            // Uses the same "versionCode.packageName" format for a fixed package, read with
            // GET_META_DATA. Any exception yields null.
            PackageInfo packageInfo = PackageManagers.get(context).getPackageInfo("com.android.vending", PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                playStoreVersion = packageInfo.versionCode + "." + packageInfo.packageName;
            }
        } catch (Exception ignored) {
            playStoreVersion = null;
        }
        this.playStoreVersion = playStoreVersion;

        // The early returns come only after the last final field is assigned, which Java requires.
        // If resources or metrics are null, density and the screen size stay 0.
        Resources resources = context.getResources();
        if (resources == null) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) return;
        this.density = metrics.density;
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    // Restores the stored values from a snapshot and re-reads the live audio, telephony and battery state.
    public DeviceInfo(Context context, DeviceInfoSnapshot src) {
        this.gatherAudioInfo(context);
        this.gatherTelephonyInfo(context);
        this.readBatteryInfo(context);
        this.fingerprint = Build.FINGERPRINT;
        this.device = Build.DEVICE;
        // isInstantApp is read fresh here rather than taken from the snapshot.
        this.isInstantApp = CustomTabsConnector.isDefaultBrowserSupported(context);

        // Only the stable values are copied. The snapshot's audio, telephony and battery values
        // are ignored because the gather calls above have already refreshed them.
        this.canResolveGeo = src.canResolveGeo;
        this.canResolveWeb = src.canResolveWeb;
        this.country = src.country;
        this.isSecure = src.isSecure;
        this.hasTelephony = src.hasTelephony;
        this.hasPackageFlag = src.hasPackageFlag;
        this.language = src.language;
        this.adServicesVersion = src.adServicesVersion;
        this.playStoreVersion = src.playStoreVersion;
        this.density = src.density;
        this.screenWidth = src.screenWidth;
        this.screenHeight = src.screenHeight;
    }

    /**
     * Builds an ACTION_VIEW intent for the URI and asks for the best match. MATCH_DEFAULT_ONLY
     * counts only activities that accept the default category. Any Throwable, including one from
     * parsing the URI, is reported and turned into null.
     */
    public static ResolveInfo resolveUri(PackageManager pm, String uriString) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable e) {
            ServiceLocator.getThreadPool().reportThrowable(e, "DeviceInfo.getResolveInfo");
            return null;
        }
    }

    public final void readBatteryInfo(Context context) {
        // Registering a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent
        // without keeping a registration.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int status = batteryIntent.getIntExtra("status", -1);
            batteryLevel = (float) batteryIntent.getIntExtra("level", -1) /
                    batteryIntent.getIntExtra("scale", -1);
            // Both CHARGING and FULL count as charging.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
        } else {
            batteryLevel = -1;
            charging = false;
        }
    }

    // Creates an immutable snapshot of the current device state.
    public final DeviceInfoSnapshot snapshot() {
        return new DeviceInfoSnapshot(audioMode, canResolveGeo, canResolveWeb, networkOperator, country, isSecure,
                hasTelephony, hasPackageFlag, musicActive, speakerphoneOn, language, adServicesVersion,
                playStoreVersion, musicVolume, activeNetworkType, networkType, phoneType, ringerMode, ringVolume,
                density, screenWidth, screenHeight, batteryLevel, charging, isMetered, detailedState, fingerprint,
                isInstantApp, device);
    }

    /**
     * A successful read returns early. The defaults below run both when the service is null and
     * when any getter throws, and they overwrite partial values. For example, if isSpeakerphoneOn
     * throws after audioMode was read, audioMode is still reset to -2.
     */
    public final void gatherAudioInfo(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            try {
                audioMode = audio.getMode();
                musicActive = audio.isMusicActive();
                speakerphoneOn = audio.isSpeakerphoneOn();
                musicVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                ringerMode = audio.getRingerMode();
                ringVolume = audio.getStreamVolume(AudioManager.STREAM_RING);
                return;
            } catch (Throwable e) {
                ServiceLocator.getThreadPool().reportThrowable(e, "DeviceInfo.gatherAudioInfo");
            }
        }
        // Defaults when AudioManager is unavailable or fails.
        audioMode = -2;
        musicActive = false;
        speakerphoneOn = false;
        musicVolume = 0;
        ringerMode = AudioManager.RINGER_MODE_NORMAL;
        ringVolume = 0;
    }

    public final void gatherTelephonyInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkOperator = telephonyManager.getNetworkOperator();

        // From Android R on, the DISABLE_NETWORK_TYPE flag can force networkType to 0 instead of
        // querying the TelephonyManager.
        if (SdkVersions.isAtLeastR()) {
            Flag flag = FeatureFlags3.DISABLE_NETWORK_TYPE;
            // The registry value is unboxed, so it must be a Boolean; a null value there would
            // throw NullPointerException.
            boolean disabled = (Boolean) AdServiceRegistry.getInstance().get(flag);
            this.networkType = disabled ? 0 : telephonyManager.getNetworkType();
        } else {
            this.networkType = telephonyManager.getNetworkType();
        }

        this.phoneType = telephonyManager.getPhoneType();
        // Defaults are set before the permission check, so they remain when ACCESS_NETWORK_STATE
        // is not granted.
        this.activeNetworkType = -2;
        this.isMetered = false;
        this.detailedState = -1;
        ServiceLocator.getViewUtils();

        if (DebugHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                this.activeNetworkType = activeNetwork.getType();
                this.detailedState = activeNetwork.getDetailedState().ordinal();
            } else {
                this.activeNetworkType = -1;
            }
            // isMetered is read even when there is no active network.
            this.isMetered = connectivityManager.isActiveNetworkMetered();
        }
    }
}
