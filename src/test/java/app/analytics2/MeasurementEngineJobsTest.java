package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementEngineJobsTest {
    @After
    public void forgetEngine() {
        MeasurementManager2.instance = null;
    }

    @Test
    public void logEventThroughEngineReachesListenerWithParamsAndOrigin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app declares the engine's receiver and job service, which uploading needs.
        ActivityInfo receiver = new ActivityInfo();
        receiver.name = "com.google.android.gms.measurement.AppMeasurementReceiver";
        receiver.packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).addOrUpdateReceiver(receiver);
        ServiceInfo service = new ServiceInfo();
        service.name = "com.google.android.gms.measurement.AppMeasurementJobService";
        service.packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).addOrUpdateService(service);
        MeasurementManager2 manager = MeasurementManager2.getInstance(context, null, null);
        BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        manager.getLifecycle().registerEventListener((origin, name, params, time) -> {
            if ("level_up".equals(name)) {
                events.add(new Object[] {origin, params});
            }
        });

        Bundle params = new Bundle();
        params.putLong("level", 7L);
        manager.getLifecycle().logEvent("app", "level_up", params);

        Object[] event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("the event reaches the engine's listeners", event);
        assertEquals("app", event[0]);
        Bundle logged = (Bundle) event[1];
        assertEquals(7L, logged.getLong("level"));
        assertEquals("app", logged.getString("_o"));
    }
}
