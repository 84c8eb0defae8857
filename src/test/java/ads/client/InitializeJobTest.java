/*
 * Exercises the settings manager in two ways. In process, it runs from AdInitTask through fetching
 * app settings from a local AdServer to reporting adapter statuses. Across a simulated process
 * boundary, it runs through its proxy. The first test points flags at the server, starts
 * initialization and issues two loads. It then pumps the main looper until both the init future
 * and the app's runnable have finished, and asserts on the requests, the stored JSON, the statuses
 * and the mediation cache. The second test converts a binder around a fresh initializer and checks
 * defaults and one initialize callback through the resulting proxy.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import adserver.AdServer;
import ads.ServiceLocator;
import ads.core.AdSharedPreferenceManager;
import app.ads.AdEventForwarder;
import app.ads.CachingAdapterFactory;
import app.ads.FlagsPrefs;
import app.ads.InitializationCallbackStub;
import app.ads.MediationJobsTest;
import app.ads.ObjectUnwrapper;
import app.ads.StatusParcel;
import app.ads.ValueBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Initialize from AdInitTask, and the settings manager's calls over its binder. */
@RunWith(RobolectricTestRunner.class)
public class InitializeJobTest {

    /**
     * From AdInitTask: the client API of this process makes the settings manager, whose
     * initialize waits for the app settings; the fetch (code 3) gets them from the stand-in, keeps
     * them, and the adapters they name are initialized and reported in the completion callback.
     * The settings manager then sets and reads back the app volume and mute.
     */
    @Test
    public void initializeFetchesAndKeepsTheAppSettingsAndReportsTheAdapterStatuses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences stored = context.getSharedPreferences("admob", 0);
        stored.edit().putString("app_settings_json", "").commit();
        AdSharedPreferenceManager store = (AdSharedPreferenceManager) ServiceLocator.getThreadPool().getCsiRequestSink();
        // The shared settings store is loaded from the same "admob" preference file that the fetch
        // writes to. This lets its app settings be compared with the stored JSON at the end.
        store.loadFromPreferences(context, "admob");
        try (AdServer server = new AdServer()) {
            // These flags aim the settings fetch at the local server and turn on ad loading and
            // callback loading. The finally block clears them again.
            FlagsPrefs.getPrefs(context).edit().putString("app_settings_url", server.settingsUrl())
                    .putBoolean("ad_loading_enabled", true).putBoolean("callback_loading_enabled", true).commit();
            String adapter = MediationJobsTest.ReadyAdapter.class.getName();
            // The server names one ready adapter for banners and one banner ad unit. The
            // completion should therefore report that adapter plus the SDK's own entry: two
            // statuses.
            server.adapter(adapter, "banner");
            server.adUnit("unit-1", "banner");
            List<List> results = new ArrayList<>();
            AdInitializer initializer = new AdInitializer();
            // run() is called directly. results::add collects each status list the completion
            // delivers, and exactly one is expected.
            new AdInitTask(initializer, context, null, results::add).run();
            assertTrue(initializer.manager instanceof MobileAdsSettingsProxy);
            CountDownLatch done = new CountDownLatch(1);
            // The listener runs inline (Runnable::run) when initialization's future completes, and
            // it counts down done.
            ClientApiImpl.mobileAdsManager.adapterStatusStore.initFuture.addListener(done::countDown, Runnable::run);

            initializer.manager.loadAd("app-1");
            // A fetch with a callback (flag callback_loading_enabled) runs the app's runnable, then hands
            // the settings' rewarded adapters to the mediation loader.
            CountDownLatch appRunnable = new CountDownLatch(1);
            ClientApiImpl.mobileAdsManager.loadAdWithContext("app-1", ObjectUnwrapper.wrap((Runnable) appRunnable::countDown));
            // Workers hand each adapter's initialize and the completion to the main looper.
            long deadline = System.currentTimeMillis() + 20_000;
            // The loop keeps idling the main looper until done has fired and the app's runnable
            // has counted down, or until 20 seconds pass. The extra idle afterwards drains
            // anything posted after the last check.
            while (!(done.await(10, TimeUnit.MILLISECONDS) && appRunnable.getCount() == 0)
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();

            // The first request the server saw carries the app id that was passed to loadAd.
            assertEquals("app-1", server.requests.get(0).getString("app_id"));
            String kept = stored.getString("app_settings_json", "");
            assertEquals("app-1", new JSONObject(kept).getString("app_id"));
            assertEquals(kept, store.getAppSettings().getJson());
            assertEquals(1, results.size());
            // Statuses are keyed by name, so nothing relies on their order in the callback list. A
            // map size of 2 also shows that the two names differ.
            Map<String, StatusParcel> statuses = new HashMap<>();
            for (Object status : results.get(0)) {
                statuses.put(((StatusParcel) status).name, (StatusParcel) status);
            }
            assertEquals(2, statuses.size());
            assertTrue(statuses.get(adapter).success);
            assertTrue(statuses.get("com.google.android.gms.ads.MobileAds").success);
            assertEquals(2, initializer.manager.getAdapterStatuses().size());
            CachingAdapterFactory loader = (CachingAdapterFactory) ClientApiImpl.mobileAdsManager.mediationLoader;
            // The loader's cache entry for the adapter has an AdEventForwarder as its source. This
            // shows that the adapters from the settings were handed to the mediation loader.
            assertTrue(((ValueBundle) loader.cache.get(adapter)).source instanceof AdEventForwarder);

            // Volume is set and read back through the same manager. Ads stay enabled after the app
            // is muted.
            initializer.manager.setVolume(0.25f);
            initializer.manager.setAppMuted(true);
            assertEquals(0.25f, initializer.manager.getVolume(), 0f);
            assertTrue(initializer.manager.isAdsEnabled());
        } finally {
            FlagsPrefs.getPrefs(context).edit().clear().commit();
        }
    }

    @Test
    public void settingsManagerOfAnotherProcessAnswersThroughTheProxy() {
        MobileAdsInitializer local = new MobileAdsInitializer();
        // Converting a binder whose local lookup fails yields a proxy, while converting null
        // yields null.
        MobileAdsService manager = (MobileAdsService) MobileAdsSettingManagerConverter.INSTANCE
                .convert(new ClientBindersJobsTest.RemoteBinder(local));
        assertTrue(manager instanceof MobileAdsSettingsProxy);
        assertNull(MobileAdsSettingManagerConverter.INSTANCE.convert(null));
        // A manager that has never been initialized answers with defaults through the proxy:
        // volume 1.0, an empty app id and no adapter statuses.
        assertEquals(1.0f, manager.getVolume(), 0f);
        assertEquals("", manager.getAppId());
        assertTrue(manager.getAdapterStatuses().isEmpty());
        List<List> results = new ArrayList<>();
        // The callback is registered through setAppEventListener. The result of initialize only
        // arrives after the main looper is idled, and it is a single empty status list.
        manager.setAppEventListener(new InitializationCallbackStub() {
            @Override
            public void onResult(List statuses) {
                results.add(statuses);
            }
        });
        manager.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }
}
