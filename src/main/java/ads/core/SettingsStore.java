/*
 * Declares the ad client's stored settings mostly as getter and setter pairs. Some members take
 * other forms: app settings are set from a JSON string and read back as AppSettings objects.
 * Native advanced settings come back as a JSONObject and can be cleared. Native template use is
 * recorded per location. Preferences are loaded with a Context, work can be queued as Runnables,
 * and a ContentFetchTask can be obtained.
 */
package ads.core;

import android.content.Context;

import org.json.JSONObject;

import app.ads.AppSettings;
import app.ads.ContentFetchTask;

/**
 * The ad client's stored settings and state (app settings with their update time, session counts,
 * consent strings, content opt-outs, inspector and native-template records).
 */
public interface SettingsStore {
    void setGadConsentForCookies(int gadConsentForCookies);
    long getSdAppMeasureNpaTs();
    JSONObject getNativeAdvancedSettings();
    String getContentUrlHashes();
    void setRequestInSessionCount(int requestInSessionCount);
    void setLinkedDevice(boolean linkedDevice);
    String getContentVerticalHashes();
    /**
     * Consent strings are stored by key, unlike the single-valued fields.
     */
    void setConsentString(String key, String value);
    void setVersionCode(int versionCode);
    void setContentUrlHashes(String contentUrlHashes);
    void setFirstAdReqTimeMs(long firstAdReqTimeMs);
    String getConsentString(String key);
    void setLinkedAdUnit(String linkedAdUnit);
    AppSettings getAppSettingsSnapshot();
    void setContentVerticalHashes(String contentVerticalHashes);
    int getGadConsentForCookies();
    long getFirstAdReqTimeMs();
    void setContentUrlOptedOut(boolean contentUrlOptedOut);
    long getAppLastBackgroundTimeMs();
    void clearNativeAdvancedSettings();
    void setGadIdless(boolean gadIdless);
    boolean isContentVerticalOptedOut();
    boolean getGadIdless();
    void addPendingTask(Runnable runnable);
    void setSdAppMeasureNpa(int sdAppMeasureNpa);
    void loadPreferencesAsync(Context context);
    AppSettings getAppSettings();
    String getInspectorInfo();
    /**
     * Takes the settings as JSON text, while both getters return AppSettings objects.
     */
    void setAppSettings(String json);
    boolean isLinkedDevice();
    void setInspectorInfo(String inspectorInfo);
    void setSdAppMeasureNpaTs(long sdAppMeasureNpaTs);
    int getVersionCode();
    void setAppLastBackgroundTimeMs(long appLastBackgroundTimeMs);
    void setContentVerticalOptedOut(boolean contentVerticalOptedOut);
    /**
     * Records, for one location, the template it used and whether that template uses a media view.
     */
    void recordNativeTemplateUse(String location_id, String template_id, boolean uses_media_view);
    void setDisplayCutout(String displayCutout);
    String getLinkedAdUnit();
    String getDisplayCutout();
    boolean isContentUrlOptedOut();
    int getRequestInSessionCount();
    ContentFetchTask fetchContent();
}
