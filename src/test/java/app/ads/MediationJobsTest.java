/*
 * Drives AdapterInitializer through settings written to the shared preference store: each adapter
 * named under initializer_settings config is created by class name and initialized, and a listener
 * gets one status per adapter plus a MobileAds entry. The executors passed in decide when work
 * runs: a direct executor runs it inline, a list queue holds background work until drain runs it,
 * and a scheduler subclass keeps timeout tasks so the test fires them by hand. ReadyAdapter
 * answers at once and SilentAdapter never does, which covers the success and timeout paths. The
 * last part checks that AdapterVersionsTask reports installed adapter versions once for a given
 * FlagStore.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.ServiceLocator;
import ads.client.AdRequestParcel;
import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import ads.client.VideoController;
import ads.core.AdSharedPreferenceManager;

/**
 * Robolectric supplies the application Context and the SharedPreferences that the settings and
 * flags are stored in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationJobsTest {

    /** An adapter class the app bundles; it reports itself ready and keeps the formats it got. */
    public static class ReadyAdapter implements AdServiceInterface4 {
        /**
         * Static, so it outlives the adapter instance until the assertion; it holds the configs
         * list from the last initialization, in any test.
         */
        static List configs;

        /**
         * Reports success at once, on the thread that called it.
         */
        @Override public void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService callback, List configs) {
            ReadyAdapter.configs = configs;
            try {
                callback.onSuccess();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        @Override public IBinder asBinder() { return null; }
        @Override public ObjectWrapper getView() { return null; }
        @Override public Bundle getInterstitialAdapterInfo() { return null; }
        @Override public void loadBannerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) { }
        @Override public InterstitialAdContract getInterstitialContract() { return null; }
        @Override public void showRewardedAd(ObjectWrapper context) { }
        @Override public AdService getAdService() { return null; }
        @Override public void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) { }
        @Override public void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener, ParcelableRequestInfo requestInfo, List assets) { }
        @Override public void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, String adUnitId, InitCallback callback, String extras) { }
        @Override public void loadWithRequest(AdRequestParcel request, String adUnitId) { }
        @Override public void loadInterscrollerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) { }
        @Override public boolean isInitialized() { return false; }
        @Override public void showInterstitial() { }
        @Override public RemoteServiceApi getCustomAdProxy() { return null; }
        @Override public void loadBannerAdWithoutExtras(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, AdCallbackListener listener) { }
        @Override public Bundle getBannerAdapterInfo() { return null; }
        @Override public Bundle getAdapterInfo() { return null; }
        @Override public void setImmersiveMode(boolean immersive) { }
        @Override public void destroy() { }
        @Override public NativeContentAdMapperProxy getContentAdMapper() { return null; }
        @Override public void showAppOpenAd(ObjectWrapper context) { }
        @Override public void setActivityContext(ObjectWrapper context) { }
        @Override public void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) { }
        @Override public void initialize(ObjectWrapper context, InitCallback callback, List configs) { }
        @Override public void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) { }
        @Override public void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) { }
        @Override public VideoController getVideoController() { return null; }
        @Override public void pause() { }
        @Override public void resume() { }
        /**
         * Read back later as "1.2.3" from the installed adapter data.
         */
        @Override public VersionInfo2 getAdapterVersion() { return new VersionInfo2(1, 2, 3); }
        @Override public VersionInfo2 getSdkVersion() { return null; }
        @Override public void loadAdWithExtras(AdRequestParcel request, String adUnitId, String extras) { }
        @Override public AppInstallAdAssets getAppInstallAdAssets() { return null; }
        @Override public boolean isRewardedVideoReady() { return false; }
        @Override public void showVideo() { }
    }

    /** An adapter that never answers its initialization. */
    public static final class SilentAdapter extends ReadyAdapter {
        /**
         * Never calls the callback, so this adapter can only finish through the timeout.
         */
        @Override public void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService callback, List configs) { }
    }

    @Test
    public void adapterThatNeverAnswersTimesOutAndTheStatusesAreStillReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        AdSharedPreferenceManager store = (AdSharedPreferenceManager) ServiceLocator.getThreadPool().getCsiRequestSink();
        store.loadFromPreferences(context, "admob");
        // The settings must be in the store before maybeInitialize, so the initializer finds
        // SilentAdapter under initializer_settings config.
        store.setAppSettings(new JSONObject().put("initializer_settings", new JSONObject().put("config",
                new JSONObject().put(SilentAdapter.class.getName(), new JSONObject()))).toString());
        List<Runnable> timers = new ArrayList<>();
        // Keeps each scheduled command instead of running it after its delay, so the test decides
        // when the timeout fires.
        ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
                timers.add(command);
                // The future returned belongs to a no-op a day away, so nothing scheduled runs by
                // itself during the test.
                return super.schedule(() -> { }, 1, TimeUnit.DAYS);
            }
        };
        // The background work waits in a queue, as on a worker thread, and runs when drained.
        List<Runnable> background = new ArrayList<>();
        try {
            // Work given to this executor runs inline on the test thread.
            Executor direct = Runnable::run;
            // background::add serves as the background executor, so that work runs only when drain
            // is called.
            AdapterInitializer initializer = new AdapterInitializer(direct, context, new WeakReference(context), background::add,
                    new Context2(new CallbackHolder()), scheduler, new EventLogger(), VersionInfo.createDefault(),
                    new InitSignals(), new CuiMonitor(context, VersionInfo.createDefault(), new HasherHolder(), new PingSender(), new Logger(), null));
            initializer.maybeInitialize();
            drain(background);
            List reported = new ArrayList();
            initializer.addListener(new InitializationCallbackStub() {
                @Override
                public void onResult(List statuses) {
                    reported.addAll(statuses);
                }
            });
            // The listener is added after initialization began; nothing is reported yet because
            // the silent adapter has not answered and its timeout has not fired.
            assertTrue(reported.isEmpty());

            // Walks a copy, because running a timer may schedule more and so add to timers.
            for (Runnable timer : new ArrayList<>(timers)) {
                timer.run();
            }
            // Work queued by the timeouts runs here; the statuses are reported only after it.
            drain(background);
            // Two statuses: the silent adapter and the MobileAds entry.
            assertEquals(2, reported.size());
            for (Object status : reported) {
                StatusParcel parcel = (StatusParcel) status;
                // Only the silent adapter's status is checked in detail.
                if (parcel.name.equals(SilentAdapter.class.getName())) {
                    assertFalse(parcel.success);
                    assertEquals("Timeout.", parcel.description);
                }
            }
        } finally {
            // shutdownNow drops the pending no-ops and stops the scheduler's thread.
            scheduler.shutdownNow();
        }
    }

    /**
     * Runs queued tasks first in, first out, including any that a task adds while running, until
     * none are left.
     */
    static void drain(List<Runnable> queue) {
        while (!queue.isEmpty()) {
            queue.remove(0).run();
        }
    }

    @Test
    public void adapterInitializerLoadsTheAdaptersOfTheSettingsAndReportsEachStatus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        AdSharedPreferenceManager store = (AdSharedPreferenceManager) ServiceLocator.getThreadPool().getCsiRequestSink();
        store.loadFromPreferences(context, "admob");
        // ReadyAdapter gets one banner format whose data is {id: 7}; the second name has no class
        // behind it, which exercises the creation failure.
        JSONObject config = new JSONObject()
                .put(ReadyAdapter.class.getName(), new JSONObject().put("data", new JSONArray()
                        .put(new JSONObject().put("format", "banner").put("data", new JSONObject().put("id", 7)))))
                .put("com.example.NoSuchAdapter", new JSONObject().put("data", new JSONArray()));
        store.setAppSettings(new JSONObject().put("initializer_settings", new JSONObject().put("config", config)).toString());

        // Both executors are direct, and ReadyAdapter answers at once, so initialization and
        // reporting finish inside these calls.
        Executor direct = Runnable::run;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            AdapterInitializer initializer = new AdapterInitializer(direct, context, new WeakReference(context), direct,
                    new Context2(new CallbackHolder()), scheduler, new EventLogger(), VersionInfo.createDefault(),
                    new InitSignals(), new CuiMonitor(context, VersionInfo.createDefault(), new HasherHolder(), new PingSender(), new Logger(), null));
            initializer.maybeInitialize();
            Map reported = new HashMap();
            // Statuses are keyed by adapter name, so their order does not matter.
            initializer.addListener(new InitializationCallbackStub() {
                @Override
                public void onResult(List statuses) {
                    for (Object status : statuses) {
                        reported.put(((StatusParcel) status).name, status);
                    }
                }
            });

            // isInitialized is true even though one adapter could not be created.
            assertTrue(initializer.isInitialized());
            assertEquals(3, reported.size());
            assertTrue(((StatusParcel) reported.get("com.google.android.gms.ads.MobileAds")).success);
            assertTrue(((StatusParcel) reported.get(ReadyAdapter.class.getName())).success);
            // The adapter's configs list holds one BundleParcel per format: its key is the format
            // name and its extras hold the data, with 7 read back as the string "7".
            BundleParcel banner = (BundleParcel) ReadyAdapter.configs.get(0);
            assertEquals("banner", banner.key);
            assertEquals("7", banner.extras.getString("id"));
            StatusParcel missing = (StatusParcel) reported.get("com.example.NoSuchAdapter");
            assertFalse(missing.success);
            // An adapter class that cannot be created reports this description instead of a
            // timeout.
            assertEquals("Failed to create Adapter.", missing.description);

            // The installed adapter versions signal, once initialization is done: one entry per
            // adapter named in the flag that can be made.
            SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
            // The flag value lists adapter names separated by ';'; only names whose adapter can be
            // created yield an entry.
            AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject()
                    .put("adapter_versions_flag", ReadyAdapter.class.getName() + ";com.example.NoSuchAdapter"));
            // commit writes synchronously, so the task below sees the flag just saved.
            editor.commit();
            FlagStore once = new FlagStore();
            AdapterVersionsTask versions = new AdapterVersionsTask(new ListeningExecutorAdapter(direct, null),
                    new Context2(new CallbackHolder()), initializer, once);
            // Only ReadyAdapter appears, under its class name, with its version as a string.
            Bundle installed = ((InstalledAdapterDataBinder) versions.collectSignals().get()).installedAdapterData;
            assertEquals(1, installed.size());
            assertEquals("1.2.3", installed.getBundle(ReadyAdapter.class.getName()).getString("adapter_version"));
            // A second collection with the same FlagStore returns an empty bundle, so the versions
            // are reported once.
            assertTrue(((InstalledAdapterDataBinder) versions.collectSignals().get()).installedAdapterData.isEmpty());
        } finally {
            scheduler.shutdownNow();
        }
    }
}
