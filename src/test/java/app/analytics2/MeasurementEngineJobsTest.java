/*
 * Drives the measurement engine (MeasurementManager2) end to end under Robolectric. Each test
 * starts the singleton engine bound to a recording service and copies every event its lifecycle
 * listener receives into a shared list. The test then checks that list and the strings the
 * recording service collected. Work handed to the engine runs on its executor, so tests push a
 * barrier task through that executor (drainWorker) and idle the main looper, where binding
 * completes, before asserting. The singleton is cleared after each test so the next one builds a
 * fresh engine; the restart test also clears it mid-test to act as a new process.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.ads.AdIdClient;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import measurement.DeferredDeepLinkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

import servicesapp.AdvertisingIdService;

@RunWith(RobolectricTestRunner.class)
public class MeasurementEngineJobsTest {
    /**
     * Component the engine binds to; the shadow application answers a bind to this component with
     * the recording service.
     */
    private static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects the engine's calls on the bound service as strings that the tests search for, such
     * as level_up@ followed by the package, rank=gold or _sno=1.
     */
    private final MeasurementServiceProxyTest.RecordingService service = new MeasurementServiceProxyTest.RecordingService();
    /** What the engine's listeners get: origin, name, params and time of each event. */
    private final List<Object[]> events = new CopyOnWriteArrayList<>();

    /**
     * Clears the static singleton so getInstance in the next test builds a new engine instead of
     * reusing this one's state and listeners.
     */
    @After
    public void forgetEngine() {
        MeasurementManager2.instance = null;
    }

    /** Starts the engine as an app that declares its receiver and services, bound to a recording service. */
    private MeasurementManager2 startEngine() throws Exception {
        // Registered before the engine is created, so any bind it asks for is answered with the
        // recording service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, SERVICE), service);
        // getInstance both creates the engine and stores it in the static instance field that
        // drainWorker and forgetEngine rely on.
        MeasurementManager2 manager = MeasurementManager2.getInstance(context, null, null);
        // Each listener call becomes an array of origin, name, params and time in that order;
        // eventParams and eventTime read indexes 2 and 3.
        manager.getLifecycle().registerEventListener((origin, name, params, time) -> events.add(new Object[] {origin, name, params, time}));
        // Lets the engine finish the work queued while starting before the test acts.
        drainWorker();
        return manager;
    }

    /** Waits until the engine's worker has run everything queued before this call. */
    private static void drainWorker() throws Exception {
        // get() returns only once the barrier has run, which on a worker running tasks in order
        // means every earlier task has run; the 10 second limit turns a stuck worker into a
        // TimeoutException instead of a hang.
        FutureTask<Void> barrier = new FutureTask<>(() -> null);
        MeasurementManager2.instance.getExecutor().execute(barrier);
        barrier.get(10, TimeUnit.SECONDS);
    }

    private Bundle eventParams(String name) {
        // Returns the params of the first event with this name, or null when none arrived; tests
        // use the null to show an event was refused.
        for (Object[] event : events) {
            if (name.equals(event[1])) {
                return (Bundle) event[2];
            }
        }
        return null;
    }

    /**
     * Returns -1 when no event has the name; the cast expects index 3 to hold a Long.
     */
    private long eventTime(String name) {
        for (Object[] event : events) {
            if (name.equals(event[1])) {
                return (Long) event[3];
            }
        }
        return -1L;
    }

    @Test
    public void logEventAndUserPropertyThroughEngineReachListenerAndService() throws Exception {
        MeasurementManager2 manager = startEngine();
        Bundle params = new Bundle();
        params.putLong("level", 7L);
        manager.getLifecycle().logEvent("app", "level_up", params);
        manager.getLifecycle().setUserPropertyInternal("app", "rank", "gold", false, manager.getClock().currentTimeMillis());
        // First drain runs the queued log and property calls, the looper idle completes the bind,
        // and the second drain sends what was held while unbound.
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();

        Bundle logged = eventParams("level_up");
        assertEquals(7L, logged.getLong("level"));
        // The engine adds the origin to the params under _o.
        assertEquals("app", logged.getString("_o"));
        assertTrue(service.calls.toString(), service.calls.contains("level_up@" + context.getPackageName()));
        assertTrue(service.calls.toString(), service.calls.contains("rank=gold"));
    }

    @Test
    public void invalidEventNameIsRefusedWithAnErrorEvent() throws Exception {
        MeasurementManager2 manager = startEngine();
        manager.getLifecycle().logEvent("app", "1st_try", new Bundle());
        drainWorker();

        // A name starting with a digit never reaches listeners; instead an _err event carries code
        // 2 and the refused name under _ev.
        assertNull(eventParams("1st_try"));
        Bundle error = eventParams("_err");
        assertEquals(2L, error.getLong("_err"));
        assertEquals("1st_try", error.getString("_ev"));
    }

    @Test
    public void screenViewOnActivityStartAndEngagementOnPause() throws Exception {
        MeasurementManager2 manager = startEngine();
        // setup moves the activity through create, start and resume, which fires the engine's
        // lifecycle callbacks and its _vs screen view.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drainWorker();
        Bundle view = eventParams("_vs");
        // The screen class is the activity's simple class name.
        assertEquals("Activity", view.getString("_sc"));
        assertEquals("Activity", manager.getScheduler().getCurrentScreen().screenClass);
        // The screen view carries wall-clock time, as the other events do.
        assertEquals(manager.getClock().currentTimeMillis(), eventTime("_vs"), 60_000L);

        // Advances the main looper clock by 2 s so the engagement time measured at pause is at
        // least 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.pause();
        drainWorker();
        assertTrue(eventParams("_e").getLong("_et") >= 2000L);
        // Pausing also clears the current screen.
        assertNull(manager.getScheduler().getCurrentScreen());
    }

    /** The session number counts on when the app's process, and with it the engine, starts again. */
    @Test
    public void sessionNumberCountsOnAfterTheEngineRestarts() throws Exception {
        // First process: one foreground and pause makes the first session, sent to the service as
        // _sno=1.
        MeasurementManager2 first = startEngine();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drainWorker();
        activity.pause();
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.calls.toString(), service.calls.contains("_sno=1"));

        // Unregisters the old engine's activity callbacks so only the new engine sees the later
        // resume, then drops the singleton as a restarted process would.
        first.getLifecycle().unregisterLifecycleCallbacks();
        MeasurementManager2.instance = null;
        MeasurementManager2 second = startEngine();
        // A session timeout of 0 ms: the next foreground starts a new session.
        second.getExecutor().execute(() -> second.getStorage().sessionTimeout.setValue(0L));
        drainWorker();
        // Lets some time pass since the last activity, beyond the 0 ms timeout.
        Thread.sleep(2);
        // Resuming the same activity, now seen only by the second engine, starts session 2.
        activity.resume();
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        assertTrue(service.calls.toString(), service.calls.contains("_sno=2"));
    }

    /** Runs the engine's deferred deep-link retrieval against the stand-in server, which knows a click on link. */
    private DeferredDeepLinkServer retrieveDeferredDeepLink(String link) throws Exception {
        AdvertisingIdService ids = new AdvertisingIdService();
        // A bind with the ad id action in the services package is answered by an in-process
        // AdvertisingIdService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdIdClient.ACTION).setPackage(AdIdClient.SERVICES_PACKAGE),
                new ComponentName(AdIdClient.SERVICES_PACKAGE, "AdvertisingIdService"), ids);
        // Makes bindService call onServiceConnected at once instead of through the looper.
        shadowOf(RuntimeEnvironment.getApplication()).setBindServiceCallsOnServiceConnectedDirectly(true);
        DeferredDeepLinkServer server = new DeferredDeepLinkServer();
        // Points the engine's deferred deep-link request at the local server's base URL through a
        // system property.
        ShadowSystemProperties.override("debug.deferred.deeplink", server.getBaseUrl());
        MeasurementManager2 manager = startEngine();
        // Fixes the advertising id this uid will be given, so the conversion recorded next matches
        // the id the engine sends.
        String adId = ids.ids.computeIfAbsent(android.os.Process.myUid(), uid -> "ad-id-1");
        server.recordConversion(context.getPackageName(), adId, link, "click-1");

        manager.getExecutor().execute(new DeferredLinkRetryTask(manager.getLifecycle()));
        drainWorker(); // the request is queued
        drainWorker(); // the request is answered
        drainWorker(); // the answer is handled
        // Exactly one request shows the retry task asked the server once.
        assertEquals(1, server.requests.size());
        return server;
    }

    @Test
    public void deferredDeepLinkResolvedByAnActivityIsStoredAndBroadcast() throws Exception {
        String link = "myapp://promo/42";
        // Registers an activity in the app's own package for VIEW intents on the link, which makes
        // the link resolvable.
        ResolveInfo resolver = new ResolveInfo();
        resolver.activityInfo = new ActivityInfo();
        resolver.activityInfo.packageName = context.getPackageName();
        resolver.activityInfo.name = "PromoActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), resolver);
        // try-with-resources closes the server after the checks.
        try (DeferredDeepLinkServer server = retrieveDeferredDeepLink(link)) {
            // A resolved link is saved in this preferences file under deeplink, a DEEPLINK_ACTION
            // broadcast is sent, and a _cmp event carries the click id as gclid.
            assertEquals(link, context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            assertTrue(sent.stream().anyMatch(i -> "android.google.analytics.action.DEEPLINK_ACTION".equals(i.getAction())));
            assertEquals("click-1", eventParams("_cmp").getString("gclid"));
        }
    }

    @Test
    public void deferredDeepLinkThatNoActivityResolvesIsIgnored() throws Exception {
        // No resolver exists for this scheme, so the preference key is absent, no broadcast is
        // sent and no _cmp event arrives.
        try (DeferredDeepLinkServer server = retrieveDeferredDeepLink("unknownapp://promo/42")) {
            assertFalse(context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).contains("deeplink"));
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
            assertNull(eventParams("_cmp"));
        }
    }
}
