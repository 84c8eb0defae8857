/*
 * Keeps ad-related settings in memory fields and mirrors each change into SharedPreferences so the
 * values survive a restart. loadPreferencesAsync submits a PrefsLoadTask on the default executor
 * and keeps its future. Most getters and setters first call awaitPreferences, which blocks up to
 * one second on that future, and then touch fields only while holding lock. Most setters skip an
 * unchanged value, write the key through the editor when one exists, apply it, and then call
 * scheduleSave, which queues fetchContent. loadFromPreferences fills every field from its stored
 * key and uses the current field value as the default.
 */
package ads.core;

import app.util.SdkVersions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdExecutors;
import app.ads.AdLog;
import app.ads.AppSettings;
import app.ads.ContentFetchTask;
import app.ads.ContentFlags;
import app.ads.Flag;
import app.ads.FeatureFlags3;
import app.ads.ListenableFuture;
import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

/**
 * {@link SettingsStore} implementation backed by {@link SharedPreferences}.
 */
public final class AdSharedPreferenceManager implements SettingsStore {
  /**
   * Monitor guarding the settings fields and the prefs/editor pair. Setters hold it across both
   * the field update and the editor write, so memory and storage change together as seen by other
   * locked callers.
   */
  public final Object lock = new Object();

  /**
   * Set to true by loadPreferencesAsync right after the load is submitted, not when the load
   * finishes. While it is false, fetchContent returns null without starting anything.
   */
  public boolean loaded;
  /**
   * Future of the background load. While it is null or done, awaitPreferences returns at once
   * without blocking.
   */
  public ListenableFuture loadFuture;

  /**
   * Both stay null until loadFromPreferences assigns them under lock. Every setter checks editor
   * != null, so until then changes only reach the in-memory fields and are not written.
   */
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  /**
   * Nothing in this class removes entries, so every registered runnable runs again on each later
   * settings change.
   */
  public final List<Runnable> pendingTasks = new ArrayList<>();
  /**
   * Created lazily by fetchContent and then reused, so repeated calls run startTask on the same
   * instance instead of building new ones.
   */
  public ContentFetchTask contentFetcher = null;
  public boolean useHttps = true;
  public boolean gadIdless = true;
  /**
   * "-1" marks an absent consent value for all three consent strings. setConsentString removes the
   * stored key for "-1", so a reload returns to this same default.
   */
  public String iabtcfGdprApplies = "-1";
  public String iabtcfTcString = "-1";
  public String iabtcfPurposeConsents = "-1";
  /**
   * -1 means unset. The setter removes the stored key for -1 rather than writing it.
   */
  public int gadConsentForCookies = -1;
  /**
   * Empty JSON with a last-update time of 0; loadFromPreferences falls back to exactly these when
   * the stored keys are absent.
   */
  public AppSettings appSettings = new AppSettings("", 0L);
  public long appLastBackgroundTimeMs = 0;
  public long firstAdReqTimeMs = 0;
  /**
   * Stays -1 until a count is set or loaded, which lets callers tell "never recorded" apart from a
   * real count of 0.
   */
  public int requestInSessionCount = -1;
  public int versionCode = 0;
  public Set<String> neverPoolSlots = Collections.emptySet();
  public JSONObject nativeAdvancedSettings = new JSONObject();
  // opt out by default
  public boolean contentUrlOptedOut = true;
  /**
   * Null until loaded or set. setContentUrlHashes calls equals on its argument, so a null field
   * simply compares unequal.
   */
  public String contentUrlHashes;
  // opt out by default
  public boolean contentVerticalOptedOut = true;
  public String contentVerticalHashes;
  /**
   * May be null. setDisplayCutout compares with TextUtils.equals, so null on either side compares
   * without an exception.
   */
  public String displayCutout = null;
  public String inspectorInfo = "";
  public boolean linkedDevice = false;
  public String linkedAdUnit = "";
  public int appMeasurementNpa = -1;
  public int sdAppMeasureNpa = -1;
  public long sdAppMeasureNpaTs = 0L;

  public AdSharedPreferenceManager() {}

  /**
   * Unlike most setters here, this one has no equality check. Every call writes or removes the key
   * and schedules fetchContent, even when the value is unchanged.
   */
  @Override
  public void setGadConsentForCookies(int gadConsentForCookies) {
    awaitPreferences();
    synchronized (lock) {
      this.gadConsentForCookies = gadConsentForCookies;
      if (editor != null) {
        // Removing the key instead of storing -1 means a later load reads the absent key and keeps
        // the default -1.
        if (gadConsentForCookies == -1) {
          editor.remove("gad_has_consent_for_cookies");
        } else {
          editor.putInt("gad_has_consent_for_cookies", gadConsentForCookies);
        }
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public long getSdAppMeasureNpaTs() {
    // Waits for the load, at most one second, so the result reflects stored data rather than the
    // initial default, unless the wait timed out.
    awaitPreferences();
    synchronized (lock) {
      return sdAppMeasureNpaTs;
    }
  }

  @Override
  public JSONObject getNativeAdvancedSettings() {
    awaitPreferences();
    synchronized (lock) {
      // Returns the live field, not a copy. A caller that mutates it changes the in-memory
      // settings without writing anything to storage.
      return nativeAdvancedSettings;
    }
  }

  @Override
  public String getContentUrlHashes() {
    awaitPreferences();
    synchronized (lock) {
      return contentUrlHashes;
    }
  }

  @Override
  public void setRequestInSessionCount(int requestInSessionCount) {
    awaitPreferences();
    synchronized (lock) {
      // The early return on an equal value avoids both a storage write and a queued fetchContent.
      if (this.requestInSessionCount == requestInSessionCount) {
        return;
      }
      this.requestInSessionCount = requestInSessionCount;
      if (editor != null) {
        editor.putInt("request_in_session_count", requestInSessionCount);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setLinkedDevice(boolean linkedDevice) {
    // Setting is a no-op unless the linked flag is on. The flag is checked before
    // awaitPreferences, so a disabled flag never blocks on the load.
    Flag linkedFlag = FeatureFlags3.linkedFlag;
    if (!(Boolean) AdServiceRegistry.getInstance().get(linkedFlag)) {
      return;
    }
    awaitPreferences();
    synchronized (lock) {
      if (this.linkedDevice == linkedDevice) {
        return;
      }
      this.linkedDevice = linkedDevice;
      if (editor != null) {
        editor.putBoolean("linked_device", linkedDevice);
        editor.apply();
      }
      scheduleSave();
    }
  }

  /**
   * Saves nothing itself, because each setter has already applied its write. It only queues
   * fetchContent on the default executor, so every stored change may start content fetching off
   * the calling thread.
   */
  public void scheduleSave() {
    AdExecutors.defaultExecutor.execute(this::fetchContent);
  }

  @Override
  public String getContentVerticalHashes() {
    awaitPreferences();
    synchronized (lock) {
      return contentVerticalHashes;
    }
  }

  @Override
  public void setConsentString(String key, String value) {
    awaitPreferences();
    synchronized (lock) {
      // Only these three consent keys are accepted. Any other key returns before any field,
      // storage or save is touched.
      switch (key) {
        case "IABTCF_gdprApplies":
          iabtcfGdprApplies = value;
          break;
        case "IABTCF_TCString":
          iabtcfTcString = value;
          break;
        case "IABTCF_PurposeConsents":
          iabtcfPurposeConsents = value;
          break;
        default:
          return;
      }
      if (editor != null) {
        // "-1" clears the key instead of storing it, matching the field default, so a reload
        // yields "-1" again.
        if (value.equals("-1")) {
          editor.remove(key);
        } else {
          editor.putString(key, value);
        }
        editor.apply();
      }
      scheduleSave();
    }
  }

  /**
   * Blocks for at most one second. On timeout, failure or cancellation it only logs, and the
   * caller goes on with whatever the fields hold, which may still be the defaults.
   */
  public void awaitPreferences() {
    if (loadFuture == null || loadFuture.isDone()) {
      return;
    }
    try {
      loadFuture.get(1, TimeUnit.SECONDS);
    } catch (InterruptedException ie) {
      // Restores the interrupt flag that get() cleared, so code further up the stack can still see
      // the interruption.
      Thread.currentThread().interrupt();
      AdLog.warn("Interrupted while waiting for preferences loaded.", ie);
    } catch (CancellationException | ExecutionException | TimeoutException ie) {
      AdLog.error("Fail to initialize AdSharedPreferenceManager.", ie);
    }
  }

  @Override
  public void setVersionCode(int versionCode) {
    awaitPreferences();
    synchronized (lock) {
      if (this.versionCode == versionCode) {
        return;
      }
      this.versionCode = versionCode;
      if (editor != null) {
        editor.putInt("version_code", versionCode);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setContentUrlHashes(String contentUrlHashes) {
    awaitPreferences();
    synchronized (lock) {
      // The argument is dereferenced here, so the current field being null before any load just
      // makes the comparison false and the value gets stored.
      if (contentUrlHashes.equals(this.contentUrlHashes)) {
        return;
      }
      this.contentUrlHashes = contentUrlHashes;
      if (editor != null) {
        editor.putString("content_url_hashes", contentUrlHashes);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setFirstAdReqTimeMs(long firstAdReqTimeMs) {
    awaitPreferences();
    synchronized (lock) {
      if (this.firstAdReqTimeMs == firstAdReqTimeMs) {
        return;
      }
      this.firstAdReqTimeMs = firstAdReqTimeMs;
      if (editor != null) {
        editor.putLong("first_ad_req_time_ms", firstAdReqTimeMs);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public String getConsentString(String key) {
    awaitPreferences();
    synchronized (lock) {
      // An unknown key returns null, which is distinct from the "-1" that marks a known key with
      // no value.
      switch (key) {
        case "IABTCF_gdprApplies":
          return iabtcfGdprApplies;
        case "IABTCF_TCString":
          return iabtcfTcString;
        case "IABTCF_PurposeConsents":
          return iabtcfPurposeConsents;
      }
      return null;
    }
  }

  @Override
  public void setLinkedAdUnit(String linkedAdUnit) {
    Flag linkedFlag = FeatureFlags3.linkedFlag;
    if (!(Boolean) AdServiceRegistry.getInstance().get(linkedFlag)) {
      return;
    }
    awaitPreferences();
    synchronized (lock) {
      if (this.linkedAdUnit.equals(linkedAdUnit)) {
        return;
      }
      this.linkedAdUnit = linkedAdUnit;
      if (editor != null) {
        editor.putString("linked_ad_unit", linkedAdUnit);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public AppSettings getAppSettingsSnapshot() {
    // Unlike getAppSettings, this does not wait for the load. While loading is still in progress
    // it can return the initial empty settings.
    synchronized (lock) {
      return appSettings;
    }
  }

  @Override
  public void setContentVerticalHashes(String contentVerticalHashes) {
    awaitPreferences();
    synchronized (lock) {
      if (contentVerticalHashes.equals(this.contentVerticalHashes)) {
        return;
      }
      this.contentVerticalHashes = contentVerticalHashes;
      if (editor != null) {
        editor.putString("content_vertical_hashes", contentVerticalHashes);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public int getGadConsentForCookies() {
    awaitPreferences();
    synchronized (lock) {
      return gadConsentForCookies;
    }
  }

  @Override
  public ContentFetchTask fetchContent() {
    // Returns null and starts nothing in four cases: loading was never requested, both content
    // opt-outs are set (the defaults), the content-fetching flag is off, or there is no main
    // looper. Each opt-out check takes lock on its own, before this block does.
    if (!loaded) {
      return null;
    }
    if (isContentUrlOptedOut() && isContentVerticalOptedOut()) {
      return null;
    }
    if (!(Boolean) ContentFlags.contentFetchingEnabled.get()) {
      return null;
    }
    synchronized (lock) {
      if (Looper.getMainLooper() == null) {
        return null;
      }
      // The single task is built only on the first successful call; later calls restart the same
      // instance.
      if (contentFetcher == null) {
        contentFetcher = new ContentFetchTask();
      }
      contentFetcher.startTask();
      AdLog.info("start fetching content...");
      return contentFetcher;
    }
  }

  @Override
  public long getFirstAdReqTimeMs() {
    awaitPreferences();
    synchronized (lock) {
      return firstAdReqTimeMs;
    }
  }

  @Override
  public void setContentUrlOptedOut(boolean contentUrlOptedOut) {
    awaitPreferences();
    synchronized (lock) {
      if (this.contentUrlOptedOut == contentUrlOptedOut) {
        return;
      }
      this.contentUrlOptedOut = contentUrlOptedOut;
      if (editor != null) {
        editor.putBoolean("content_url_opted_out", contentUrlOptedOut);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public long getAppLastBackgroundTimeMs() {
    awaitPreferences();
    synchronized (lock) {
      return appLastBackgroundTimeMs;
    }
  }

  @Override
  public void clearNativeAdvancedSettings() {
    awaitPreferences();
    synchronized (lock) {
      // Assigns a new empty object instead of emptying the old one. A caller still holding the
      // earlier object from getNativeAdvancedSettings keeps its old contents.
      nativeAdvancedSettings = new JSONObject();
      if (editor != null) {
        editor.remove("native_advanced_settings");
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setGadIdless(boolean gadIdless) {
    awaitPreferences();
    synchronized (lock) {
      if (gadIdless == this.gadIdless) {
        return;
      }
      this.gadIdless = gadIdless;
      if (editor != null) {
        editor.putBoolean("gad_idless", gadIdless);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public boolean isContentVerticalOptedOut() {
    awaitPreferences();
    synchronized (lock) {
      return contentVerticalOptedOut;
    }
  }

  @Override
  public boolean getGadIdless() {
    // Reports false whenever the flag is off, whatever value is stored, and in that case skips
    // waiting for the load.
    Flag gadIdlessFlag = FeatureFlags3.gadIdlessFlag;
    if (!(Boolean) AdServiceRegistry.getInstance().get(gadIdlessFlag)) {
      return false;
    }
    awaitPreferences();
    synchronized (lock) {
      return gadIdless;
    }
  }

  // Register a runnable to be run whenever new app settings are stored.
  @Override
  public void addPendingTask(Runnable runnable) {
    // Guarded by the lock. Tasks run on the thread that calls setAppSettings, and only when
    // the stored JSON actually changes.
    synchronized (lock) {
      pendingTasks.add(runnable);
    }
  }

  @Override
  public void setSdAppMeasureNpa(int sdAppMeasureNpa) {
    awaitPreferences();
    synchronized (lock) {
      if (this.sdAppMeasureNpa == sdAppMeasureNpa) {
        return;
      }
      this.sdAppMeasureNpa = sdAppMeasureNpa;
      if (editor != null) {
        editor.putInt("sd_app_measure_npa", sdAppMeasureNpa);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void loadPreferencesAsync(Context context) {
    // Only the prefs check is done under lock. Once loadFromPreferences has assigned prefs, later
    // calls return here and submit nothing.
    synchronized (lock) {
      if (prefs != null) {
        return;
      }
    }

    // The load runs on the default executor. loaded turns true immediately, and readers rely on
    // awaitPreferences to wait for the actual data.
    loadFuture = AdExecutors.defaultExecutor.submitRunnable(new PrefsLoadTask(this, context, "admob"));
    loaded = true;
  }

  @Override
  public AppSettings getAppSettings() {
    awaitPreferences();
    synchronized (lock) {
      return appSettings;
    }
  }

  @Override
  public String getInspectorInfo() {
    awaitPreferences();
    synchronized (lock) {
      return inspectorInfo;
    }
  }

  public void loadFromPreferences(Context context, String storeName) {
    // Mode 0 is Context.MODE_PRIVATE. The editor is created once here and then shared by every
    // setter.
    SharedPreferences prefs = context.getSharedPreferences("admob", 0);
    SharedPreferences.Editor editor = prefs.edit();

    // All assignments happen in one locked block, so any locked reader sees either all defaults or
    // all loaded values, never a mix.
    synchronized (lock) {
      this.prefs = prefs;
      this.editor = editor;

      if (SdkVersions.isAtLeastM()) {
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
      }

      // Each read passes the current field as its default, so a missing key keeps the initial
      // value. For example, an absent content_url_opted_out leaves true.
      useHttps = prefs.getBoolean("use_https", useHttps);

      contentUrlOptedOut = prefs.getBoolean("content_url_opted_out", contentUrlOptedOut);
      contentUrlHashes = prefs.getString("content_url_hashes", contentUrlHashes);
      gadIdless = prefs.getBoolean("gad_idless", gadIdless);
      contentVerticalOptedOut =
          prefs.getBoolean("content_vertical_opted_out", contentVerticalOptedOut);
      contentVerticalHashes = prefs.getString("content_vertical_hashes", contentVerticalHashes);
      versionCode = prefs.getInt("version_code", versionCode);

      // App settings are rebuilt from two keys. If both are absent, the result is empty JSON with
      // a last-update time of 0.
      String jsonSettings = prefs.getString("app_settings_json", appSettings.getJson());
      long lastupdate = prefs.getLong("app_settings_last_update_ms", appSettings.getLastUpdateMs());
      appSettings = new AppSettings(jsonSettings, lastupdate);
      appLastBackgroundTimeMs =
          prefs.getLong("app_last_background_time_ms", appLastBackgroundTimeMs);
      requestInSessionCount = prefs.getInt("request_in_session_count", requestInSessionCount);
      firstAdReqTimeMs = prefs.getLong("first_ad_req_time_ms", firstAdReqTimeMs);

      neverPoolSlots = prefs.getStringSet("never_pool_slots", neverPoolSlots);
      displayCutout = prefs.getString("display_cutout", displayCutout);

      appMeasurementNpa = prefs.getInt("app_measurement_npa", appMeasurementNpa);
      sdAppMeasureNpa = prefs.getInt("sd_app_measure_npa", sdAppMeasureNpa);
      sdAppMeasureNpaTs = prefs.getLong("sd_app_measure_npa_ts", sdAppMeasureNpaTs);

      inspectorInfo = prefs.getString("inspector_info", inspectorInfo);
      linkedDevice = prefs.getBoolean("linked_device", linkedDevice);
      linkedAdUnit = prefs.getString("linked_ad_unit", linkedAdUnit);

      iabtcfGdprApplies = prefs.getString("IABTCF_gdprApplies", iabtcfGdprApplies);
      iabtcfPurposeConsents = prefs.getString("IABTCF_PurposeConsents", iabtcfPurposeConsents);
      iabtcfTcString = prefs.getString("IABTCF_TCString", iabtcfTcString);
      gadConsentForCookies = prefs.getInt("gad_has_consent_for_cookies", gadConsentForCookies);
      // Text that fails to parse only logs a warning and leaves nativeAdvancedSettings as it was,
      // an empty object unless it was set earlier.
      try {
        nativeAdvancedSettings =
            new JSONObject(prefs.getString("native_advanced_settings", "{}"/*default*/));
      } catch (JSONException e) {
        AdLog.warn("Could not convert native advanced settings to json object", e);
      }
      // Queues fetchContent once the stored opt-outs are in place, so fetching can start as soon
      // as stored values allow it.
      scheduleSave();
    }
  }

  @Override
  public void setAppSettings(String json) {
    awaitPreferences();
    synchronized (lock) {
      // The time is read even for unchanged JSON, because the else branch passes it to touch.
      long lastUpdateMs = ServiceLocator.getClock().currentTimeMillis();
      // A null json, or one equal to the current settings, skips the storage write and the save.
      // Only the existing in-memory object is handed the new time.
      if (json != null && !json.equals(appSettings.getJson())) {
        appSettings = new AppSettings(json, lastUpdateMs);
        if (editor != null) {
          editor.putString("app_settings_json", json);
          editor.putLong("app_settings_last_update_ms", lastUpdateMs);
          editor.apply();
        }
        scheduleSave();

        // Runnables run while lock is held. A runnable that calls back into this object from the
        // same thread re-enters the monitor, while one that waits on another thread using this
        // lock would block.
        for (Runnable r : pendingTasks) {
          r.run();
        }
      } else {
        appSettings.touch(lastUpdateMs);
      }
    }
  }

  @Override
  public boolean isLinkedDevice() {
    awaitPreferences();
    synchronized (lock) {
      return linkedDevice;
    }
  }

  @Override
  public void setInspectorInfo(String inspectorInfo) {
    // Gated by the inspector-info flag before any wait, so the call does nothing at all while the
    // flag is off.
    Flag inspectorInfoFlag = FeatureFlags3.inspectorInfoFlag;
    if (!(Boolean) AdServiceRegistry.getInstance().get(inspectorInfoFlag)) {
      return;
    }
    awaitPreferences();
    synchronized (lock) {
      if (this.inspectorInfo.equals(inspectorInfo)) {
        return;
      }
      this.inspectorInfo = inspectorInfo;
      if (editor != null) {
        editor.putString("inspector_info", inspectorInfo);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setSdAppMeasureNpaTs(long sdAppMeasureNpaTs) {
    awaitPreferences();
    synchronized (lock) {
      if (this.sdAppMeasureNpaTs == sdAppMeasureNpaTs) {
        return;
      }
      this.sdAppMeasureNpaTs = sdAppMeasureNpaTs;
      if (editor != null) {
        editor.putLong("sd_app_measure_npa_ts", sdAppMeasureNpaTs);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public int getVersionCode() {
    awaitPreferences();
    synchronized (lock) {
      return versionCode;
    }
  }

  @Override
  public void setAppLastBackgroundTimeMs(long appLastBackgroundTimeMs) {
    awaitPreferences();
    synchronized (lock) {
      if (this.appLastBackgroundTimeMs == appLastBackgroundTimeMs) {
        return;
      }
      this.appLastBackgroundTimeMs = appLastBackgroundTimeMs;
      if (editor != null) {
        editor.putLong("app_last_background_time_ms", appLastBackgroundTimeMs);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setContentVerticalOptedOut(boolean contentVerticalOptedOut) {
    awaitPreferences();
    synchronized (lock) {
      if (this.contentVerticalOptedOut == contentVerticalOptedOut) {
        return;
      }
      this.contentVerticalOptedOut = contentVerticalOptedOut;
      if (editor != null) {
        editor.putBoolean("content_vertical_opted_out", contentVerticalOptedOut);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void recordNativeTemplateUse(
      String location_id, String template_id, boolean uses_media_view) {
    awaitPreferences();
    synchronized (lock) {
      // Each location id maps to an array of entries holding template_id, uses_media_view and
      // timestamp_ms. A new template is appended, and an existing one is overwritten in place.
      JSONArray useList = nativeAdvancedSettings.optJSONArray(location_id);
      if (useList == null) {
        useList = new JSONArray();
      }
      // Defaults to appending at the end; the loop moves it to the index of a matching entry.
      int updateIndex = useList.length();
      for (int i = 0; i < useList.length(); i++) {
        JSONObject useEntry = useList.optJSONObject(i);
        if (useEntry == null) {
          // If we get a null use entry, then don't do anything as we won't be able to check
          // that we've already written that information.
          return;
        }
        // Example: if an entry for t1 already has uses_media_view true, a call for t1 with true
        // returns early, while a call with false overwrites that entry with false and a new
        // timestamp.
        if (template_id.equals(useEntry.optString("template_id"))) {
          if (uses_media_view && useEntry.optBoolean("uses_media_view", false)) {
            // usesMediaView is already true for this template id, no need to update it.
            return;
          }
          updateIndex = i;
          break;
        }
      }
      try {
        JSONObject useEntry = new JSONObject();
        useEntry.put("template_id", template_id);
        useEntry.put("uses_media_view", uses_media_view);
        useEntry.put("timestamp_ms", ServiceLocator.getClock().currentTimeMillis());
        // Putting at index length() appends; putting at an existing index replaces that entry.
        useList.put(updateIndex, useEntry);
        // Stores a newly created array under the location. For an array that already existed, this
        // puts back the same object.
        nativeAdvancedSettings.put(location_id, useList);
      } catch (JSONException e) {
        AdLog.warn("Could not update native advanced settings", e);
      }
      if (editor != null) {
        // The whole settings object is serialized again on every recorded use, not only the
        // changed location.
        editor.putString("native_advanced_settings", nativeAdvancedSettings.toString());
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public void setDisplayCutout(String displayCutout) {
    awaitPreferences();
    synchronized (lock) {
      // Null-aware comparison, so clearing to null or setting from null both count as changes.
      if (TextUtils.equals(this.displayCutout, displayCutout)) {
        return;
      }
      this.displayCutout = displayCutout;
      if (editor != null) {
        editor.putString("display_cutout", displayCutout);
        editor.apply();
      }
      scheduleSave();
    }
  }

  @Override
  public String getLinkedAdUnit() {
    awaitPreferences();
    synchronized (lock) {
      return linkedAdUnit;
    }
  }

  @Override
  public String getDisplayCutout() {
    awaitPreferences();
    synchronized (lock) {
      return displayCutout;
    }
  }

  @Override
  public boolean isContentUrlOptedOut() {
    awaitPreferences();
    synchronized (lock) {
      return contentUrlOptedOut;
    }
  }

  @Override
  public int getRequestInSessionCount() {
    awaitPreferences();
    synchronized (lock) {
      return requestInSessionCount;
    }
  }
}
