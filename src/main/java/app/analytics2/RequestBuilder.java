package app.analytics2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

/**
 * The app's metadata that goes with each request to the measurement service: its package, version,
 * the app ids its resources declare (google_app_id, admob_app_id), its first open time, consent
 * and the health record the caller hands in.
 */
public final class RequestBuilder extends InitializableComponent2 {
    public final long firstOpenTime;
    public String appId;
    public String appVersion;
    public long appVersionCode;
    public String gmpAppId;
    public String admobAppId;
    public List<String> safelist;

    public RequestBuilder(MeasurementManager2 module, long firstOpenTime) {
        super(module);
        this.firstOpenTime = firstOpenTime;
    }

    @Override
    public final boolean shouldDefer() {
        return true;
    }

    @Override
    public final void onInitialize() {
        appId = module.getContext().getPackageName();
        appVersion = "unknown";
        try {
            PackageInfo info = module.getContext().getPackageManager().getPackageInfo(appId, 0);
            if (info != null) {
                appVersion = info.versionName == null ? "unknown" : info.versionName;
                appVersionCode = info.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            module.getLogger().getErrorLogger().log("Error retrieving package info. appId, appName", appId, appVersion);
        }
        Resources resources = module.getContext().getResources();
        String resourcePackage = ResourceNames.getResourcePackageName2(module.getContext());
        gmpAppId = ResourceNames.getStringResource("google_app_id", resources, resourcePackage);
        if (gmpAppId == null) {
            gmpAppId = "";
        }
        admobAppId = ResourceNames.getStringResource("admob_app_id", resources, resourcePackage);
        refresh();
    }

    /**
     * Reads the event safelist again; null lets every event through.
     */
    public final void refresh() {
        safelist = null;
        List events = module.getSettings().getSafelistedEvents(appId);
        if (events != null && !events.isEmpty()) {
            safelist = events;
        }
    }

    /**
     * Logs when the app declares no usable app id.
     */
    public final void validateConfig() {
        if (TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(admobAppId)) {
            module.getLogger().getInfoLogger().log("No app id in the resources. Analytics runs without a google_app_id");
        }
    }

    public final String getAppId() {
        ensureInitialized();
        return appId;
    }

    /**
     * The app id the debug setting (debug.firebase.analytics.app) and the deep-link request name.
     */
    public final String getDebugAppId() {
        ensureInitialized();
        return appId;
    }

    public final String getConfigName() {
        ensureInitialized();
        return appId;
    }

    public final String getGmpAppId() {
        ensureInitialized();
        return gmpAppId;
    }

    public final String getAdmobAppId() {
        ensureInitialized();
        return admobAppId;
    }

    public final List<String> getSafelist() {
        ensureInitialized();
        return safelist;
    }

    /**
     * 1 for an app whose measurement runs only in its own process (lite), else 0.
     */
    public final int getUploadMode() {
        ensureInitialized();
        return module.getSettings().isLiteMeasurement() ? 1 : 0;
    }

    /**
     * The request info for the service: the app's id and version, its app ids and origin, first
     * open time, consent and the health record.
     */
    public final ConditionalUserProperty buildRequest(String healthRecord) {
        assertOnExecutor();
        ensureInitialized();
        String consent = module.getStorage().getConsentSettings().serialize();
        return new ConditionalUserProperty(appId, gmpAppId, appVersion, admobAppId, appVersionCode, 0L, null,
                module.isCollectionEnabled(), false, firstOpenTime, null, 0L, module.getStorage().firstOpenTime.getValue(),
                0, false, false, null, null, 0L, null, module.getSettings().getOrigin(), consent, null, healthRecord);
    }
}
