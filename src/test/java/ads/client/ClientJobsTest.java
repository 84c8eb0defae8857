/*
 * Runs whole ad jobs (request building, interstitial, rewarded, app-open and banner loads) against
 * a fake client API placed in the app's class loader. appWithClientApi redirects
 * AdBackend.CLIENT_API_CLASS to AppClientApi. Its factory methods return dynamic proxies that
 * append each request to the shared static list and store callbacks, listeners and views in static
 * fields for the tests to drive. Because that state outlives a single test, the load tests clear
 * requests first. Two tests use the plain application instead and check that a LiteAdManager
 * stands in and reports failure code 1.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.ads.AppOpenAd;
import app.ads.CallbackHolder;
import app.ads.H5AdsEventListener;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.ads.RemoteCallbackService;
import app.ads.RequestInfo;
import app.ads.RewardedAdWrapper2;
import app.ads.ServiceCallback;
import app.ads.appopen.AppOpenAdLoader;
import app.ads.appopen.AppOpenLoadTask;
import app.ads.interstitial.InterstitialAdBase;
import app.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad requests and interstitials: a request built by the app reaches the ad manager the client makes for it. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    /** The interstitial manager made by the client API of this process in these tests. */
    static final List<Object> requests = new ArrayList<>();
    /**
     * Set by each manager() call, so a test can check that a task returned the very proxy the API
     * made.
     */
    static Object lastManager;

    /**
     * A proxy manager: loadAd records the request, setCallback keeps the app-open listener, and
     * loadAdWithCallback records the request and reports success at once. The load therefore
     * finishes before the calling method returns.
     */
    static AdServiceProxy manager() {
        Object manager = Proxy.newProxyInstance(ClientJobsTest.class.getClassLoader(), new Class[] {AdServiceProxy.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadAd")) {
                        requests.add(args[0]);
                    } else if (method.getName().equals("setCallback")) {
                        appOpenCallback = (AdLoadListener) args[0];
                    }
                    if (method.getName().equals("loadAdWithCallback")) {
                        requests.add(args[0]);
                        ((AdLoadCallback) args[1]).onAdLoaded();
                    }
                    // A dynamic proxy whose handler returns null for a primitive return type
                    // throws NullPointerException, so boolean methods get FALSE.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        lastManager = manager;
        return (AdServiceProxy) manager;
    }

    static Object rewardCallback;
    static Object shownWith;

    /**
     * loadAd records the request and at once calls onStop on the callback passed with it;
     * setRewardListener and showDefault store what the rewarded test checks.
     */
    static RemoteCallbackService rewardedAd() {
        return (RemoteCallbackService) Proxy.newProxyInstance(ClientJobsTest.class.getClassLoader(),
                new Class[] {RemoteCallbackService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "loadAd": requests.add(args[0]); ((ServiceCallback) args[1]).onStop(); break;
                        case "setRewardListener": rewardCallback = args[0]; break;
                        case "showDefault": shownWith = ObjectUnwrapper.unwrap((ObjectWrapper) args[0]); break;
                        default: break;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    static AdLoadListener appOpenCallback;
    static AdSizeHolder bannerSize;
    static AdEventListener bannerListener;
    static android.view.View bannerView;

    /**
     * Creates the view in the context the API was given; getViewWrapper returns it wrapped, so the
     * test can find it as the banner's child.
     */
    static AdServiceProxy bannerManager(Context context) {
        bannerView = new android.view.View(context);
        Object manager = Proxy.newProxyInstance(ClientJobsTest.class.getClassLoader(), new Class[] {AdServiceProxy.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "loadAd": requests.add(args[0]); return Boolean.TRUE;
                        case "setAdEventListener": bannerListener = (AdEventListener) args[0]; return null;
                        case "getViewWrapper": return ObjectUnwrapper.wrap(bannerView);
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        return (AdServiceProxy) manager;
    }

    /** Stands for the client API that the ad client's implementation puts in the app. */
    public static final class AppClientApi extends ClientApiStub {
        @Override public IInterface createBannerAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) {
            // Kept so the banner test can check the format and width the provider derived.
            bannerSize = s;
            return bannerManager((Context) ObjectUnwrapper.unwrap(c));
        }
        @Override public IInterface createInterstitialAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) {
            // These assertions run inside the creation call, so a wrong context, a
            // non-interstitial size or a missing CallbackHolder fails the load test there.
            assertTrue(ObjectUnwrapper.unwrap(c) instanceof Context);
            assertTrue(s.interstitial);
            assertTrue(r instanceof CallbackHolder);
            return manager();
        }
        @Override public IInterface createAdLoaderBuilder(ObjectWrapper c, String u, RequestInfo r, int v) { return null; }
        @Override public IInterface createNativeAdViewDelegate(ObjectWrapper a, ObjectWrapper b) { return null; }
        @Override public IInterface createRewardedVideoAd(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createAdOverlay(ObjectWrapper a) { return null; }
        @Override public IInterface getMobileAdsSettingsManager(ObjectWrapper c, int v) { return null; }
        @Override public IInterface createSearchAdManager(ObjectWrapper c, AdSizeHolder s, String u, int v) { return null; }
        @Override public IInterface createNativeAdViewHolderDelegate(ObjectWrapper a, ObjectWrapper b, ObjectWrapper d) { return null; }
        @Override public IInterface createRewardedAd(ObjectWrapper c, String u, RequestInfo r, int v) { return rewardedAd(); }
        @Override public IInterface createAppOpenAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) { return null; }
        @Override public IInterface createSignalGenerator(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createOutOfContextTester(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createH5AdManager(ObjectWrapper c, RequestInfo r, int v, H5AdsEventListener l) { return null; }
    }

    /** An app whose class loader holds the client API of the ad client's implementation. */
    static Context appWithClientApi() {
        // Builds on the Robolectric application, wrapped so class loading and
        // getApplicationContext go through the overrides below.
        Context app = RuntimeEnvironment.getApplication();
        ClassLoader loader = new ClassLoader(ClientJobsTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only the one class name is redirected; every other class loads through the
                // test's own loader.
                return AdBackend.CLIENT_API_CLASS.equals(name) ? AppClientApi.class : super.loadClass(name, resolve);
            }
        };
        return new ContextWrapper(app) {
            @Override public ClassLoader getClassLoader() { return loader; }
            // Returning the wrapper keeps the redirecting loader in place for code that switches
            // to the application context.
            @Override public Context getApplicationContext() { return this; }
        };
    }

    /**
     * Used only for its class name, the key under which its extras bundle is stored.
     */
    static final class NetworkAdapter {
    }

    /** Listens to the manager and returns the list that each onAdFailedToLoad code is added to. */
    static List<Integer> recordFailures(LiteAdManager manager) {
        List<Integer> failures = new ArrayList<>();
        manager.setAdEventListener((AdEventListener) Proxy.newProxyInstance(ClientJobsTest.class.getClassLoader(),
                new Class[] {AdEventListener.class}, (proxy, method, args) -> {
                    // Only the code-only form is recorded; calls with other argument types are
                    // ignored.
                    if (method.getName().equals("onAdFailedToLoad") && args[0] instanceof Integer) {
                        failures.add((Integer) args[0]);
                    }
                    return null;
                }));
        return failures;
    }

    static AdRequest request() {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.addKeyword("cars");
        builder.addKeyword("boats");
        // The repeated keyword checks that the request keeps each keyword once.
        builder.addKeyword("cars");
        builder.setContentUrl("https://example.test/article");
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        builder.addNetworkExtras(NetworkAdapter.class, extras);
        builder.addCustomExtra("k", "v");
        return new AdRequest(builder, null);
    }

    @Test
    public void requestJob_keywordsContentUrlAndExtrasReachTheRequestParcel() {
        Context context = RuntimeEnvironment.getApplication();
        // AdConfig.DEFAULT turns the app request into the parcel, which is then written and read
        // back, so the assertions see only what crosses the wire.
        AdRequestParcel parcel = AdConfig.DEFAULT.buildRequest(context, request());

        Parcel wire = Parcel.obtain();
        parcel.writeToParcel(wire, 0);
        wire.setDataPosition(0);
        AdRequestParcel sent = AdRequestParcel.CREATOR.createFromParcel(wire);
        wire.recycle();

        // Set equality with size 2 shows that the second "cars" was dropped; order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("cars", "boats")), new HashSet<>(sent.keywords));
        assertEquals(2, sent.keywords.size());
        assertEquals("https://example.test/article", sent.contentOrigin);
        // The network extras are nested under the adapter class name, while the custom extra goes
        // to mediationExtras.
        assertEquals("1", sent.extras.getBundle(NetworkAdapter.class.getName()).getString("npa"));
        assertEquals("v", sent.mediationExtras.getString("k"));
        // request() sets no timestamp, and the parcel carries -1.
        assertEquals(-1L, sent.timestamp);
        // No test device was named, so this device is none.
        assertFalse(sent.flagA);
        assertNull(sent.testDevices);
    }

    @Test
    public void interstitialJob_loadThroughTheClientApiOfThisProcessHandsTheAdToTheApp() {
        // requests is static, so entries left by earlier tests are cleared first.
        requests.clear();
        final List<InterstitialAdBase> loaded = new ArrayList<>();
        InterstitialAdBase.load(appWithClientApi(), "unit-1", new adcore.AdRequest(request()), new InterstitialAdLoadCallback() {
            @Override public void onAdLoaded(InterstitialAdBase ad) { loaded.add(ad); }
        });

        // Checked right away, without idling the looper: the load finishes within the load call.
        assertEquals(1, loaded.size());
        assertEquals(1, requests.size());
        assertEquals("https://example.test/article", ((AdRequestParcel) requests.get(0)).contentOrigin);
    }

    @Test
    public void withoutAClientApiOrServicesAppTheLocalManagerLoadsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // The plain application has no redirected class, and the task falls back to a
        // LiteAdManager.
        Object made = new InterstitialAdTask(AdServiceLocator.getBackend(), context, new AdSizeHolder(), "unit-2",
                new CallbackHolder()).createAd(context, false);
        assertTrue(made instanceof LiteAdManager);

        LiteAdManager manager = (LiteAdManager) made;
        List<Integer> failures = recordFailures(manager);
        assertFalse(manager.loadAd(AdConfig.DEFAULT.buildRequest(context, request())));
        // Idling the main looper runs posted work before the failures are checked; they then hold
        // the single code 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), failures);

        // With the client API in the app, the same task takes the manager the API makes.
        Context app = appWithClientApi();
        Object fromApi = new InterstitialAdTask(AdServiceLocator.getBackend(), app, new AdSizeHolder(), "unit-3",
                new CallbackHolder()).createAd(app, false);
        // The task returns the proxy from manager() itself, not a wrapper around it.
        assertSame(lastManager, fromApi);
    }

    @Test
    public void rewardedJob_loadedThroughTheClientApiAndShownWithTheActivity() {
        requests.clear();
        RewardedAdWrapper2 ad = new RewardedAdWrapper2(appWithClientApi(), "unit-6");
        final List<Object> loaded = new ArrayList<>();
        ad.loadAd(request(), new rewarded.RewardedLoadCallback() {
            @Override public void onAdLoaded(rewarded.RewardedAdBase rewardedAd) { loaded.add(rewardedAd); }
        });
        // The load callback receives the wrapper object itself, after the proxy's loadAd called
        // onStop.
        assertEquals(List.of(ad), loaded);
        assertEquals("https://example.test/article", ((AdRequestParcel) requests.get(0)).contentOrigin);
        // A built activity that has not been started is enough as the show target.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        // show hands the activity to showDefault wrapped, and the proxy unwraps it into shownWith.
        ad.show(activity, null);
        assertSame(activity, shownWith);
        // The reward listener the proxy received is the ad's own eventHandler.
        assertSame(ad.eventHandler, rewardCallback);
    }

    @Test
    public void appOpenJob_theTaskLoadsThroughTheClientApiAndTheLoadCallbackHandsTheAdToTheApp() throws Exception {
        requests.clear();
        final List<Object> outcomes = new ArrayList<>();
        // run executes the task on this thread, so the request is recorded by the time it returns.
        new AppOpenLoadTask(appWithClientApi(), "unit-5", new adcore.AdRequest(request()), 1,
                new AppOpenAdLoader.AppOpenAdLoadCallback() {
                    @Override public void onAdLoaded(AppOpenAdLoader ad) { outcomes.add(ad); }
                    @Override public void onAdFailedToLoad(adcore.LoadAdError error) { outcomes.add(error.code); }
                }).run();
        assertEquals(1, requests.size());
        assertEquals("https://example.test/article", ((AdRequestParcel) requests.get(0)).contentOrigin);

        final List<Object> immersive = new ArrayList<>();
        // A proxy AppOpenAd that records only the arguments of setImmersiveMode.
        AppOpenAd ad = (AppOpenAd) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AppOpenAd.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setImmersiveMode")) {
                        immersive.add(args[0]);
                    }
                    return null;
                });
        // appOpenCallback is the listener the task handed to setCallback on a manager() proxy;
        // driving it plays the manager's side.
        appOpenCallback.onAdLoaded(ad);
        appOpenCallback.onAdResult(new AdErrorParcel(3, "No fill.", "d", null, null));
        // outcomes holds the loader first, then failure code 3; setEnabled(true) on that loader
        // must reach the app-open ad as setImmersiveMode(true).
        assertEquals(3, outcomes.get(1));
        ((AppOpenAdLoader) outcomes.get(0)).setEnabled(true);
        assertEquals(List.of(true), immersive);
    }

    @Test
    public void bannerJob_theClientApiOfThisProcessMakesTheManagerAndItsViewJoinsTheBanner() {
        requests.clear();
        // The banner's context is the redirecting one, so the provider finds AppClientApi.
        android.widget.FrameLayout banner = new android.widget.FrameLayout(appWithClientApi());
        AdManagerProvider provider = new AdManagerProvider(banner, 0);
        final List<String> events = new ArrayList<>();
        provider.setVideoControllerListener(new adcore.VideoControllerListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad(adcore.LoadAdError error) { events.add("failed " + error.code); }
        });
        provider.setAdSize(new adsapi.AdSize(320, 50));
        provider.setAdUnitId("unit-4");

        provider.loadAd(request());

        // AdSize(320, 50) becomes format "320x50_as" with width 320 in the size sent to the API.
        assertEquals("320x50_as", bannerSize.format);
        assertEquals(320, bannerSize.width);
        assertEquals(1, requests.size());
        assertEquals("https://example.test/article", ((AdRequestParcel) requests.get(0)).contentOrigin);
        // The view from getViewWrapper is the banner's first child.
        assertSame(bannerView, banner.getChildAt(0));
        bannerListener.onAdLoaded();
        // Events from the manager's listener reach the app listener in order, and the error parcel
        // gives "failed 3".
        bannerListener.onAdFailedToLoadWithError(new AdErrorParcel(3, "No fill.", "d", null, null));
        assertEquals(List.of("loaded", "failed 3"), events);
    }

    @Test
    public void bannerWithoutClientApiOrServicesAppGetsTheLocalManagerWhoseFailureReachesTheApp() {
        android.widget.FrameLayout banner = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        AdManagerProvider provider = new AdManagerProvider(banner, 0);
        final List<String> events = new ArrayList<>();
        provider.setVideoControllerListener(new adcore.VideoControllerListener() {
            @Override public void onAdFailedToLoad(adcore.LoadAdError error) { events.add("failed " + error.code); }
        });
        provider.setAdSize(new adsapi.AdSize(320, 50));
        provider.setAdUnitId("unit-5");

        provider.loadAd(request());
        shadowOf(Looper.getMainLooper()).idle();

        // Without a client API, the provider keeps a LiteAdManager, adds no view and delivers
        // failure code 1 once the looper has run.
        assertTrue(provider.pendingDeps instanceof LiteAdManager);
        assertEquals(0, banner.getChildCount());
        assertEquals(List.of("failed 1"), events);
    }
}
