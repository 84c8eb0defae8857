/*
 * Checks that app settings JSON written through the shared preference store reaches
 * AdConfigManager, which answers adapter lookups by ad format and ad unit id, and that the JSON
 * and its update time are saved to SharedPreferences. Each test first loads the store, then builds
 * a manager that runs its work on the calling thread and calls scheduleRefresh. Only after that
 * does it write settings through setAppSettings and query getAdapters. The assertions expect
 * lookups to reflect the latest write, with no merging of earlier entries.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.ServiceLocator;
import ads.core.AdSharedPreferenceManager;

/** The app settings job: stored in the ad client's preferences, read per ad unit by AdConfigManager. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigJobsTest {

    /**
     * Builds one ad unit entry with a single ad network. Its "data" object holds "key" mapped to
     * value, and its "rtb_adapters" array names one adapter. The tests expect getAdapters to
     * return that adapter name mapped to a list of Bundles built from "data", so value comes back
     * as getString("key").
     */
    private static JSONObject adUnit(String id, String format, String adapter, String value) throws Exception {
        JSONObject network = new JSONObject()
                .put("data", new JSONObject().put("key", value))
                .put("rtb_adapters", new JSONArray().put(adapter));
        return new JSONObject().put("ad_unit_id", id).put("format", format)
                .put("mediation_config", new JSONObject().put("ad_networks", new JSONArray().put(network)));
    }

    /** The settings store the ad client uses, loaded from the "admob" preferences. */
    private static AdSharedPreferenceManager loadedStore(Context context) {
        // Flags are initialized before the store is fetched and loaded, so the store reads its
        // preferences with flags already in place.
        FeatureFlags3.initialize(context);
        // The cast assumes the thread pool's sink is an AdSharedPreferenceManager; any other type
        // fails here with ClassCastException.
        AdSharedPreferenceManager store = (AdSharedPreferenceManager) ServiceLocator.getThreadPool().getCsiRequestSink();
        store.loadFromPreferences(context, "admob");
        return store;
    }

    @Test
    public void appSettingsAreKeptAndAnsweredPerAdUnit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdSharedPreferenceManager store = loadedStore(context);
        // Runnable::run executes submitted work immediately on the test thread, so any refresh the
        // manager schedules finishes before the next line runs.
        AdConfigManager manager = new AdConfigManager(Runnable::run);
        manager.scheduleRefresh();

        // The pattern entry maps any banner id matching "unit/banner-.*" onto the "unit/banner"
        // settings, which is why "unit/banner-2" gets the same adapters.
        String json = new JSONObject()
                .put("ad_unit_id_settings", new JSONArray()
                        .put(adUnit("unit/banner", "banner", "BannerAdapter", "b"))
                        .put(adUnit("unit/inter", "interstitial", "InterAdapter", "i")))
                .put("ad_unit_patterns", new JSONObject()
                        .put("banner", new JSONObject().put("unit/banner-.*", "unit/banner")))
                .toString();
        store.setAppSettings(json);

        Map banner = manager.getAdapters("banner", "unit/banner");
        assertEquals(Collections.singleton("BannerAdapter"), banner.keySet());
        assertEquals("b", ((Bundle) ((List) banner.get("BannerAdapter")).get(0)).getString("key"));
        assertEquals(banner.keySet(), manager.getAdapters("banner", "unit/banner-2").keySet());
        assertEquals(Collections.singleton("InterAdapter"), manager.getAdapters("interstitial", "unit/inter").keySet());
        // "unit/other" matches neither an id nor a pattern and gets an empty map. "unit/banner"
        // asked for as an interstitial is also empty, so lookups depend on both format and id.
        assertTrue(manager.getAdapters("banner", "unit/other").isEmpty());
        assertTrue(manager.getAdapters("interstitial", "unit/banner").isEmpty());

        SharedPreferences prefs = context.getSharedPreferences("admob", 0);
        // Defaults to 0, so a missing timestamp fails the positive check that follows.
        long updated = prefs.getLong("app_settings_last_update_ms", 0);
        assertEquals(json, prefs.getString("app_settings_json", null));
        assertTrue(updated > 0);
        // A fresh manager loading the same preferences proves the JSON and timestamp were written
        // to storage, not just held in memory.
        AdSharedPreferenceManager reloaded = new AdSharedPreferenceManager();
        reloaded.loadFromPreferences(context, "admob");
        assertEquals(json, reloaded.getAppSettings().getJson());
        assertEquals(updated, reloaded.getAppSettings().getLastUpdateMs());
    }

    @Test
    public void changedAppSettingsReplaceTheAdaptersOfAnAdUnit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdSharedPreferenceManager store = loadedStore(context);
        AdConfigManager manager = new AdConfigManager(Runnable::run);
        manager.scheduleRefresh();

        store.setAppSettings(new JSONObject().put("ad_unit_id_settings", new JSONArray()
                .put(adUnit("unit/native", "native", "NativeAdapter", "n1"))).toString());
        // The second write replaces the first. One entry holding "n2" shows that the adapters were
        // swapped rather than appended to.
        store.setAppSettings(new JSONObject().put("ad_unit_id_settings", new JSONArray()
                .put(adUnit("unit/native", "native", "NativeAdapter", "n2"))).toString());

        List extras = (List) manager.getAdapters("native", "unit/native").get("NativeAdapter");
        assertEquals(1, extras.size());
        assertEquals("n2", ((Bundle) extras.get(0)).getString("key"));
    }
}
