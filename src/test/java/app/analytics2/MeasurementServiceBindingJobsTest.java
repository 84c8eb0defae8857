package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import app.measurement.AnalyticsService;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceBindingJobsTest {
    private static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";

    /** Each test starts its own frontend and engine (other tests leave theirs). */
    @Before
    @After
    public void forgetEngine() {
        AnalyticsService.instance = null;
        MeasurementManager2.instance = null;
    }

    /** Waits until the engine's worker has run everything queued before this call. */
    private static void drainWorker() throws Exception {
        FutureTask<Void> barrier = new FutureTask<>(() -> null);
        MeasurementManager2.instance.getExecutor().execute(barrier);
        barrier.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void frontendEventsWaitForTheAppsServiceAndReachItOnceBound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's own measurement service answers the bind with a recording binder.
        MeasurementServiceProxyTest.RecordingService service = new MeasurementServiceProxyTest.RecordingService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, SERVICE), service);

        AnalyticsService frontend = AnalyticsService.getInstance(context, "FA", null, null, null);
        frontend.executor.submit(() -> { }).get();
        Bundle params = new Bundle();
        params.putString("item", "book");
        frontend.logEventWithOrigin("app", "purchase", params);
        frontend.executor.submit(() -> { }).get();
        drainWorker();
        // Nothing is sent before the service is bound: the engine queued the event and asked to bind.
        assertTrue(service.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        String appId = context.getPackageName();
        assertTrue(service.calls.toString(), service.calls.contains("purchase@" + appId));
        assertEquals("instance-of-" + appId, frontend.getAppInstanceId());
        assertEquals(java.util.Map.of("level", "gold"), frontend.getUserProperties(null, null, false));
    }
}
