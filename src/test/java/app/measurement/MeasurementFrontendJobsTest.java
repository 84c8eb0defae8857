/*
 * Tests AnalyticsService, the measurement frontend, end to end under Robolectric. startFrontend
 * gets the singleton and blocks until its start task has run on the single worker. The first test
 * then uses the module the app loads itself. The others swap in a RecordingModule through
 * setMeasurementService, clear dataCollectionDisabled so calls are forwarded, and compare the
 * module's recorded call list. Both static singletons are cleared before and after every test, so
 * each test starts a new frontend and engine.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.ads.BinderBase;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class MeasurementFrontendJobsTest {

    /** A module binder for the test: keeps each call it gets and answers the getters. */
    static final class RecordingModule extends BinderBase implements MeasurementService {
        /**
         * Strings in arrival order, one per recorded call; the getter overrides that only answer
         * add nothing here.
         */
        final List<String> calls = new ArrayList<>();

        RecordingModule() {
            // DESCRIPTOR is the MeasurementService interface token, which lets
            // ServiceDeathListener.asInterface recognise this object as that service.
            super(DESCRIPTOR);
        }

        /**
         * Synchronized because calls can arrive on the frontend's worker thread while the test
         * thread reads the list.
         */
        private synchronized void record(String call) {
            calls.add(call);
        }

        /**
         * callback.send is declared to throw RemoteException; it is rethrown as an AssertionError
         * so a failed reply fails the test.
         */
        private static void answer(ResultCallback callback, Bundle bundle) {
            try {
                callback.send(bundle);
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
        }

        @Override public void initialize(ObjectWrapper context, InitParams params, long timestamp) { record("initialize"); }
        @Override public void startInitialization(long timestamp) { record("start"); }
        @Override public void logEvent(String origin, String name, Bundle params, boolean removeOrigin, boolean isGmpEvent, long timestamp) {
            // Only the "item" param is kept, which is enough to tell the test's events apart.
            record("event " + origin + "/" + name + "/" + params.getString("item"));
        }
        @Override public void setUserProperty(String name, String origin, ObjectWrapper value, boolean removeExisting, long timestamp) {
            // The value arrives wrapped, so unwrapping shows what the frontend passed:
            // setUserProperty with 7L records "property level=7".
            record("property " + name + "=" + ObjectUnwrapper.unwrap(value));
        }
        @Override public void setUserId(String userId, long timestamp) { record("user " + userId); }
        @Override public void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp) {
            // Records the unwrapped activity's simple class name, so a plain Activity gives
            // "screen Checkout on Activity".
            record("screen " + screenName + " on " + ObjectUnwrapper.unwrap(activity).getClass().getSimpleName());
        }
        @Override public void setCurrentScreenName(String screenName, long timestamp) { }
        @Override public void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp) {
            // Records only the saved-state keys the module received, or null when there was none,
            // so a test can see which keys the frontend passed on.
            record("created " + (savedState == null ? null : new ArrayList<>(savedState.keySet())));
        }
        @Override public void onActivityStarted(ObjectWrapper activity, long timestamp) { record("started"); }
        @Override public void onActivityPaused(ObjectWrapper activity, long timestamp) { record("paused"); }
        @Override public void setConditionalUserProperty(Bundle property, long timestamp) { }
        @Override public void clearConditionalUserProperty(String name, String origin, Bundle params) { }
        @Override public void getConditionalUserProperties(String origin, String prefix, ResultCallback callback) { }
        /**
         * Answers with a string, a long and a nested bundle; the test expects two entries back, so
         * the frontend drops the nested bundle when it builds its map.
         */
        @Override public void getUserProperties(String origin, String prefix, boolean includeInternal, ResultCallback callback) {
            Bundle properties = new Bundle();
            properties.putString("level", "7");
            properties.putLong("score", 12L);
            properties.putBundle("ignored", new Bundle());
            answer(callback, properties);
        }
        @Override public void getMaxUserProperties(String origin, ResultCallback callback) { }
        @Override public void getAppInstanceId(ResultCallback callback) {
            Bundle id = new Bundle();
            // The instance id is answered under the key "r", which getAppInstanceId must read.
            id.putString("r", "instance-1");
            answer(callback, id);
        }
        @Override public void getGmpAppId(ResultCallback callback) { }
        @Override public void getCurrentScreenName(ResultCallback callback) { }
        @Override public void getCurrentScreenClass(ResultCallback callback) { }
        /**
         * Records the request but never answers, so the frontend has to give up waiting and make
         * an id itself.
         */
        @Override public void generateEventId(ResultCallback callback) { record("event id"); }
        @Override public void performAction(Bundle action, ResultCallback callback, long timestamp) { }
        @Override public void setDefaultEventParameters(Bundle params) { }
        @Override public void setSessionParameters(Bundle params) { }
        @Override public void setConsent(Bundle consent, long timestamp) { }
        @Override public void setSessionTimeoutDuration(long timeoutMillis) { }
        @Override public void setMeasurementEnabled(boolean enabled, long timestamp) { }
        @Override public void clearMeasurementEnabled(long timestamp) { }
        @Override public void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) { }
        /**
         * Sends one "_vs" event with timestamp 5 straight back through the new listener, so a test
         * can count how often registration reached the module.
         */
        @Override public void registerOnMeasurementEventListener(LogEventService listener) throws android.os.RemoteException {
            record("listener");
            listener.logEvent("auto", "_vs", new Bundle(), 5L);
        }
    }

    /** Each test starts its own frontend and engine (other tests leave theirs). */
    @Before
    @After
    public void forgetFrontend() {
        // With both singletons null, the next getInstance call builds a new frontend and a new
        // engine.
        AnalyticsService.instance = null;
        app.analytics2.MeasurementManager2.instance = null;
    }

    /** Starts the frontend and waits until its start task has run (its one worker runs tasks in order). */
    private static AnalyticsService startFrontend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsService frontend = AnalyticsService.getInstance(context, "FA", null, null, null);
        // The empty task can only run after the start task, because the executor's one worker
        // takes tasks in order.
        frontend.executor.submit(() -> { }).get();
        return frontend;
    }

    @Test
    public void frontendLoadsTheAppsModuleWhoseEngineTakesItsEventsAndAnswers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsService frontend = startFrontend();
        // Data collection is on by default, so events reach the module without further setup.
        assertFalse(AnalyticsService.isDataCollectionDisabled(frontend));
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        frontend.registerOnEventListener((origin, name, params, timestamp) -> {
            // Drops the engine's internal events, whose names start with "_", except "_vs", the
            // screen view this test waits for.
            if (!name.startsWith("_") || name.equals("_vs")) {
                events.add(origin + "/" + name + "/" + params.getString("item"));
            }
        });

        Bundle book = new Bundle();
        book.putString("item", "book");
        frontend.logEventWithOrigin("app", "purchase", book);
        Bundle pen = new Bundle();
        pen.putString("item", "pen");
        frontend.logEventWithOrigin("app", "view_item", pen);

        // Events come back asynchronously, so each poll waits up to ten seconds; a timeout returns
        // null and fails the comparison.
        assertEquals("app/purchase/book", events.poll(10, TimeUnit.SECONDS));
        assertEquals("app/view_item/pen", events.poll(10, TimeUnit.SECONDS));
        // 25 comes from the module the app loaded, since no RecordingModule was set in this test.
        assertEquals(25, frontend.getMaxUserProperties("app"));
        // The frontend's activity callbacks reach the engine through the module: a screen view.
        Robolectric.buildActivity(Activity.class).create().start().resume();
        // The screen view carries no "item" param, hence the "null" in the middle.
        assertEquals("auto/_vs/null", events.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void frontendLogsEventsAndPropertiesThroughTheModule() throws Exception {
        AnalyticsService frontend = startFrontend();
        RecordingModule module = new RecordingModule();
        // Replaces whatever module the start task loaded, so every later call goes to the
        // recording module.
        AnalyticsService.setMeasurementService(frontend, ServiceDeathListener.asInterface(module));
        // Set explicitly so the frontend forwards calls to the swapped-in module.
        frontend.dataCollectionDisabled = false;

        Bundle book = new Bundle();
        book.putString("item", "book");
        frontend.logEventWithOrigin("app", "purchase", book);
        Bundle pen = new Bundle();
        pen.putString("item", "pen");
        // logEventDefault passes no origin, so the module records "null/view_item/pen".
        frontend.logEventDefault("view_item", pen);
        frontend.setUserProperty("level", "app", 7L, true);
        frontend.setUserIdentifier("user-1");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        frontend.setCurrentScreen(activity, "Checkout", "CheckoutActivity");

        Map properties = frontend.getUserProperties(null, null, false);
        assertEquals("instance-1", frontend.getAppInstanceId());
        // Two entries, not three: the nested bundle from getUserProperties is left out of the map.
        assertEquals(2, properties.size());
        assertEquals("7", properties.get("level"));
        assertEquals(12L, properties.get("score"));
        // Only the five calls that record appear, in the order made; getUserProperties and
        // getAppInstanceId answer without recording.
        assertEquals(List.of("event app/purchase/book", "event null/view_item/pen", "property level=7",
                "user user-1", "screen Checkout on Activity"), module.calls);
    }

    @Test
    public void frontendRegistersAnEventListenerOnceAndFallsBackToALocalEventId() throws Exception {
        AnalyticsService frontend = startFrontend();
        RecordingModule module = new RecordingModule();
        AnalyticsService.setMeasurementService(frontend, ServiceDeathListener.asInterface(module));
        frontend.dataCollectionDisabled = false;

        List<String> events = new ArrayList<>();
        app.analytics2.EventSink sink = (origin, name, params, timestamp) -> events.add(origin + "/" + name + "/" + timestamp);
        frontend.registerOnEventListener(sink);
        // Registering the same sink twice reaches the module only once, as both the single "_vs"
        // and the single "listener" call show.
        frontend.registerOnEventListener(sink);
        assertEquals(List.of("auto/_vs/5"), events);

        // The module never answers: the id is made locally once the wait is over.
        long first = frontend.generateEventId();
        // Each call waits for an answer from the module that never comes; the locally made ids
        // must still differ.
        long second = frontend.generateEventId();
        assertTrue(first != second);
        // Both generateEventId calls still reach the module before the frontend falls back.
        assertEquals(List.of("listener", "event id", "event id"), module.calls);
    }

    @Test
    public void frontendHandsActivityStepsToTheModuleWithOnlyItsScreenState() throws Exception {
        AnalyticsService frontend = startFrontend();
        RecordingModule module = new RecordingModule();
        AnalyticsService.setMeasurementService(frontend, ServiceDeathListener.asInterface(module));
        frontend.dataCollectionDisabled = false;

        Bundle saved = new Bundle();
        // The saved state mixes the frontend's own screen-service bundle with a key that belongs
        // to the app.
        saved.putBundle("com.google.app_measurement.screen_service", new Bundle());
        saved.putString("app.other", "kept by the app");
        // Drives the activity through create, start, resume and pause, passing the saved state in
        // at creation.
        Robolectric.buildActivity(Activity.class).create(saved).start().resume().pause();
        // The lifecycle calls are forwarded on the worker, so waiting for an empty task there
        // makes sure they have run.
        frontend.executor.submit(() -> { }).get();
        // "created" lists only the screen-service key, so the frontend strips the app's own
        // entries before handing saved state to the module.
        assertEquals(List.of("created [com.google.app_measurement.screen_service]", "started", "paused"), module.calls);
    }
}
