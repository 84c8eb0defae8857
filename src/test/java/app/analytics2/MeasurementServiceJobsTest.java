package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceJobsTest {
    private AppContext service;

    @Before
    public void startService() {
        MeasurementManager2.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        service = new AppContext(context, MeasurementManager2.getInstance(context, null, null));
    }

    @After
    public void forgetEngine() {
        MeasurementManager2.instance = null;
    }

    private <V> V onWorker(Callable<V> task) throws Exception {
        return service.getScheduler().submit(task).get(10, TimeUnit.SECONDS);
    }

    private static byte[] field(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] text(int tag, String value) {
        return field(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void remoteConfigStoredForAppAnswersSamplingRateBlacklistAndETag() throws Exception {
        // Version 7; the public blacklist is on; "level_up" is sampled 1 in 10; the device model is collected.
        byte[] config = concat(new byte[] {0x18, 7},
                field(0x32, concat(text(0x0A, "measurement.upload.blacklist_public"), text(0x12, "1"))),
                field(0x3A, concat(text(0x0A, "level_up"), new byte[] {0x20, 10})),
                field(0x42, text(0x0A, "device_model")));
        String appId = "com.example.app";
        onWorker(() -> {
            service.getDatabase().getAppRecord(appId);
            return service.getRemoteConfig().storeRemoteConfig(appId, config, "Tue, 15 Dec 2026", "etag-1");
        });

        // A new store reads the stored config back from the apps table.
        RemoteConfigStore store = new RemoteConfigStore(service);
        store.initialize();
        onWorker(() -> {
            assertEquals(10, store.getSamplingRate(appId, "level_up"));
            assertEquals(1, store.getSamplingRate(appId, "other"));
            assertTrue(store.isEventNameAllowed(appId, "custom_event"));
            assertFalse(store.isEventNameAllowed(appId, "_internal"));
            assertTrue(store.hasDeviceInfo(appId));
            assertEquals("etag-1", store.getETag(appId));
            assertEquals("Tue, 15 Dec 2026", store.getLastModifiedTime(appId));
            assertEquals("7", store.getConfigTag(appId));
            return null;
        });
    }
}
