/*
 * Exercises the measurement service side, an AppContext with its database, remote config store and
 * scheduler, both directly and through the bound AppMeasurementService that the frontend
 * AnalyticsService talks to. Frontend tests install a flag provider whose rows point the upload
 * and config URLs at a local ContentServer and bind the app's measurement service. They log
 * through the frontend and then drain the frontend's executor, the engine's worker, the main
 * looper and the service scheduler in turn. Uploads are forced on the engine's worker, and the
 * bytes the server received are parsed back into an UploadBatch. Both singletons and the server
 * are reset around each test.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static app.measurement.EventEditingJobsTest.l;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import adserver.ContentServer;
import app.ads.GeneratedMessageBase;
import app.measurement.AnalyticsService;
import app.measurement.ConfigUris;
import app.measurement.EventEditingJobsTest;
import app.measurement.ItemListMessage;
import app.measurement.Settings2;
import app.measurement.UploadBatch;
import com.google.android.gms.measurement.AppMeasurementService;
import servicesapp.FlagProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceJobsTest {
    /**
     * Service context under test; each test or frontendWithBoundService sets it, and onWorker
     * needs it set first.
     */
    private AppContext service;

    /**
     * HTTP server that receives uploads under /a and serves configs; only frontendWithBoundService
     * creates it, hence the null check on teardown.
     */
    private ContentServer server;

    @Before
    @After
    public void forgetEngine() {
        // Runs before and after each test, so singletons left by another test class cannot leak
        // in.
        AnalyticsService.instance = null;
        MeasurementManager2.instance = null;
        if (server != null) {
            server.close();
        }
    }

    /**
     * Runs the task on the service's scheduler and returns its result, wrapping a failure in
     * ExecutionException; tests read the database and config through it so those reads share the
     * worker the service writes on.
     */
    private <V> V onWorker(Callable<V> task) throws Exception {
        return service.getScheduler().submit(task).get(10, TimeUnit.SECONDS);
    }

    /** Runs what the engine's worker, the main looper (binding) and the service's worker have queued. */
    private void drain() throws Exception {
        // Two rounds, because work on one queue can post more to another: a bind completed on the
        // main looper can queue sends on the engine's worker, which then reach the service's
        // worker.
        for (int i = 0; i < 2; i++) {
            MeasurementManager2.instance.getExecutor().submit(() -> null).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            onWorker(() -> null);
        }
    }

    private static byte[] field(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One byte of tag, one byte of length, then the value; write(int) keeps only the low 8
        // bits, so a tag or length of 256 or more would be cut.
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
        Context context = RuntimeEnvironment.getApplication();
        service = new AppContext(context, MeasurementManager2.getInstance(context, null, null));
        onWorker(() -> {
            service.getDatabase().getAppRecord(appId);
            // Stored on the service scheduler after the app's record is read; the time string and
            // eTag are kept as given and returned later.
            return service.getRemoteConfig().storeRemoteConfig(appId, config, "Tue, 15 Dec 2026", "etag-1");
        });

        // A new store reads the stored config back from the apps table.
        RemoteConfigStore store = new RemoteConfigStore(service);
        // initialize loads what was stored, so the lookups below read from the database rather
        // than from the store that wrote the config.
        store.initialize();
        onWorker(() -> {
            assertEquals(10, store.getSamplingRate(appId, "level_up"));
            // An event with no sampling entry reads back a rate of 1.
            assertEquals(1, store.getSamplingRate(appId, "other"));
            // With the public blacklist on, a plain name passes while a name starting with _ is
            // refused.
            assertTrue(store.isEventNameAllowed(appId, "custom_event"));
            assertFalse(store.isEventNameAllowed(appId, "_internal"));
            assertTrue(store.hasDeviceInfo(appId));
            assertEquals("etag-1", store.getETag(appId));
            assertEquals("Tue, 15 Dec 2026", store.getLastModifiedTime(appId));
            // The config tag is the config's version, as a string.
            assertEquals("7", store.getConfigTag(appId));
            return null;
        });
    }

    /**
     * Binds the app's measurement service, with the services app's flag provider pointing the upload
     * and config URLs at the stand-in server, and gives the frontend.
     */
    private AnalyticsService frontendWithBoundService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Flag provider URI; its authority matches the one the installed package declares, so the
        // resolver routes the inserts below to FlagProvider.
        Uri flags = ConfigUris.getContentUri("com.google.android.gms.measurement");
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = "com.google.android.gms";
        provider.authority = flags.getAuthority();
        provider.name = "FlagProvider";
        PackageInfo info = new PackageInfo();
        info.packageName = provider.packageName;
        info.providers = new ProviderInfo[] {provider};
        // Installing the package and creating the provider from the same ProviderInfo registers
        // FlagProvider for that authority.
        shadowOf(context.getPackageManager()).installPackage(info);
        Robolectric.buildContentProvider(FlagProvider.class).create(provider);
        // Clears the static context so init runs again against this test's application.
        app.measurement.FlagValue.context = null;
        app.measurement.FlagValue.init(context);
        server = new ContentServer();
        // Uploads go to path /a on the server; config requests use http with the server's host and
        // port as authority.
        String[][] values = {{"measurement.upload.url", server.url("/a")}, {"measurement.config.url_scheme", "http"},
                {"measurement.config.url_authority", Uri.parse(server.url("/")).getEncodedAuthority()}};
        for (String[] value : values) {
            ContentValues row = new ContentValues();
            row.put("key", value[0]);
            row.put("value", value[1]);
            context.getContentResolver().insert(flags, row);
        }

        String serviceName = "com.google.android.gms.measurement.AppMeasurementService";
        // The real service is created and its binder given to the shadow, so the frontend's bind
        // reaches it; its engine field becomes the context the tests inspect.
        AppMeasurementService appService = Robolectric.buildService(AppMeasurementService.class).create().get();
        IBinder binder = appService.onBind(new Intent("com.google.android.gms.measurement.START"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, serviceName), binder);
        service = appService.engine;

        AnalyticsService frontend = AnalyticsService.getInstance(context, "FA", null, null, null);
        // Waiting on an empty task lets the frontend finish the work already queued on its
        // executor.
        frontend.executor.submit(() -> { }).get();
        return frontend;
    }

    /** Lets the frontend's calls reach the service, then has the engine's service client flush and upload. */
    private UploadBatch upload(AnalyticsService frontend) throws Exception {
        frontend.executor.submit(() -> { }).get();
        drain();
        // uploadAfterFlush runs on the engine's worker like the engine's other work; the drain
        // after it lets the upload reach the server.
        MeasurementManager2.instance.getExecutor().submit(() -> {
            MeasurementManager2.instance.getUploadManager().uploadAfterFlush(false);
            return null;
        }).get(10, TimeUnit.SECONDS);
        drain();
        // remove takes the body out, so a later upload in the same test sees only new bytes; null
        // means nothing was sent.
        byte[] sent = server.content.remove("/a");
        return sent == null ? null : (UploadBatch) GeneratedMessageBase.parseFrom(UploadBatch.getDefaultInstance(), sent);
    }

    @Test
    public void eventsAndUserPropertyLoggedThroughBoundServiceAreStoredThenUploadedAsOneBatch() throws Exception {
        AnalyticsService frontend = frontendWithBoundService();
        String appId = RuntimeEnvironment.getApplication().getPackageName();
        Bundle params = new Bundle();
        params.putString("item", "book");
        frontend.logEventWithOrigin("app", "purchase", params);
        frontend.logEventWithOrigin("app", "view_item", new Bundle());
        frontend.setUserProperty("level", "app", 7L, true);
        Bundle defaults = new Bundle();
        defaults.putString("channel", "web");
        frontend.setDefaultParameters(defaults);
        Bundle conditional = new Bundle();
        conditional.putString("name", "tier");
        conditional.putString("origin", "app");
        conditional.putString("value", "gold");
        // Time to live of 60000 ms.
        conditional.putLong("time_to_live", 60000L);
        frontend.setConditionalUserProperty(conditional);
        frontend.executor.submit(() -> { }).get();
        drain();

        // The user property is answered from what the service stored, and the default parameters are kept.
        // A conditional property without a trigger event is active at once and sets its user property.
        List conditionals = frontend.getConditionalUserProperties(null, null);
        assertEquals(1, conditionals.size());
        assertEquals("gold", ((Bundle) conditionals.get(0)).getString("value"));
        // level reads back as a Long because it was set as 7L, and tier comes from the conditional
        // property.
        assertEquals(java.util.Map.of("level", 7L, "tier", "gold"), frontend.getUserProperties(null, null, false));
        // Reads the raw blob stored for the app's default parameters, an encoded ItemListMessage
        // whose items hold a name and a string value.
        byte[] defaultParams = onWorker(() -> {
            try (android.database.Cursor row = service.getDatabase().getWritableDatabase().rawQuery(
                    "SELECT parameters FROM default_event_params WHERE app_id=?", new String[] {appId})) {
                return row.moveToFirst() ? row.getBlob(0) : null;
            }
        });
        ItemListMessage saved = (ItemListMessage) GeneratedMessageBase.parseFrom(ItemListMessage.getDefaultInstance(), defaultParams);
        assertEquals("channel", saved.getItemAt(0).getName());
        assertEquals("web", saved.getItemAt(0).getStringValue());

        // readEvents is limited to 10 rows; here they come back in the order logged.
        List<ConfigDatabase.EventRow> stored = onWorker(() -> service.getDatabase().readEvents(appId, 10));
        assertEquals(2, stored.size());
        assertEquals("purchase", stored.get(0).event.name);
        assertEquals("book", stored.get(0).event.params.getString("item"));

        // Before it uploads, the service fetches the app's config and keeps it with its eTag.
        server.content.put("/config/app/" + appId, new byte[] {0x18, 7});
        UploadBatch batch = upload(frontend);
        assertEquals("7", onWorker(() -> service.getRemoteConfig().getConfigTag(appId)));
        assertNotNull(onWorker(() -> service.getRemoteConfig().getETag(appId)));
        // Both events travel in one bundle, in the order logged.
        assertEquals(1, batch.getBundlesList().size());
        Settings2 bundle = batch.getBundlesList().get(0);
        List<ItemListMessage> events = bundle.getItemListList();
        assertEquals(2, events.size());
        assertEquals("purchase", events.get(0).getTypeName());
        assertEquals("view_item", events.get(1).getTypeName());
        // The user properties, set on the engine's worker after the calls queued before them.
        app.measurement.UserProperty level = bundle.getAttributesList().get(1);
        assertEquals("level", level.getName());
        assertEquals(7L, level.getIntValue());
        // The sent events are no longer stored.
        assertTrue(onWorker(() -> service.getDatabase().readEvents(appId, 10)).isEmpty());

        // Clearing the conditional property removes it and the user property it set.
        frontend.logEventDirect("tier", null, null);
        frontend.executor.submit(() -> { }).get();
        drain();
        assertTrue(frontend.getConditionalUserProperties(null, null).isEmpty());
        assertEquals(java.util.Map.of("level", 7L), frontend.getUserProperties(null, null, false));
    }

    @Test
    public void collectionTurnedOffThroughTheFrontendKeepsLaterEventsOutUntilTurnedOnAgain() throws Exception {
        AnalyticsService frontend = frontendWithBoundService();
        // The off switch holds for later events: while_off is neither stored nor uploaded, and
        // upload returns null because the server received nothing.
        frontend.setMeasurementEnabled(false);
        frontend.logEventWithOrigin("app", "while_off", new Bundle());
        assertNull(upload(frontend));
        assertTrue(onWorker(() -> service.getDatabase().readEvents(RuntimeEnvironment.getApplication().getPackageName(), 10)).isEmpty());

        frontend.setMeasurementEnabled(true);
        frontend.logEventWithOrigin("app", "while_on", new Bundle());
        // A user property name over 24 characters is refused, and an _err event says so.
        frontend.setUserProperty("user_property_name_too_long", "app", 1L, false);
        List<String> names = new java.util.ArrayList<>();
        // Takes the event names of the first bundle of the batch.
        for (ItemListMessage event : upload(frontend).getBundlesList().get(0).getItemListList()) {
            names.add(event.getTypeName());
        }
        assertTrue(names.contains("while_on"));
        assertTrue(names.contains("_err"));
        assertFalse(names.contains("while_off"));
    }

    @Test
    public void consentDeniedThroughTheFrontendIsStoredByTheServiceWhichDropsTheAppsEvents() throws Exception {
        AnalyticsService frontend = frontendWithBoundService();
        String appId = RuntimeEnvironment.getApplication().getPackageName();
        frontend.logEventWithOrigin("app", "purchase", new Bundle());
        frontend.executor.submit(() -> { }).get();
        drain();
        assertEquals(1, onWorker(() -> service.getDatabase().readEvents(appId, 10)).size());

        Bundle consent = new Bundle();
        // Denies analytics_storage as a consent default.
        consent.putString("analytics_storage", "denied");
        frontend.setConsentDefaults(consent);
        frontend.executor.submit(() -> { }).get();
        drain();
        // The service stores the denial, deletes the purchase event already stored, and nothing is
        // sent to the upload path.
        assertFalse(onWorker(() -> service.getConsentSettings(appId)).isGranted(ConsentType.ANALYTICS_STORAGE));
        assertTrue(onWorker(() -> service.getDatabase().readEvents(appId, 10)).isEmpty());
        assertNull(server.content.get("/a"));
    }

    @Test
    public void eventEditingProgramFromStoredRemoteConfigRenamesParameterAndCreatesEvent() throws Exception {
        Object[] ev = l("get", "ev");
        ByteArrayOutputStream program = new ByteArrayOutputStream();
        // Each statement is encoded as a node under field 0x12 of the program; together they fetch
        // the session's event, copy price into value, set price from an absent parameter, which
        // removes it, and log extra_event with the edited params.
        for (Object[] statement : new Object[][] {
                l("var", "session", l("apply", l("get", "require"), l("internal.session"))),
                l("var", "ev", l("invoke_method", l("get", "session"), "getEvent", l())),
                l("invoke_method", ev, "setParamValue", l("value", l("invoke_method", ev, "getParamValue", l("price")))),
                l("invoke_method", ev, "setParamValue", l("price", l("invoke_method", ev, "getParamValue", l("absent")))),
                l("invoke_method", l("get", "session"), "logEvent", l("extra_event", l("invoke_method", ev, "getParams", l())))}) {
            EventEditingJobsTest.field(program, 0x12, EventEditingJobsTest.node(statement));
        }
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        // The program sits under field 0x5A of the config stored for the app.
        EventEditingJobsTest.field(config, 0x5A, program.toByteArray());
        Context context = RuntimeEnvironment.getApplication();
        String appId = context.getPackageName();
        service = new AppContext(context, MeasurementManager2.getInstance(context, null, null));
        onWorker(() -> {
            service.getDatabase().getAppRecord(appId);
            // Stored with no time string and no eTag.
            return service.getRemoteConfig().storeRemoteConfig(appId, config.toByteArray(), null, null);
        });

        // A new service finds the program in the stored config when the app logs an event.
        service = new AppContext(context, MeasurementManager2.instance);
        Bundle params = new Bundle();
        params.putLong("price", 5L);
        // Logs the event for the app named by the first field of the second argument, whose other
        // fields are zero, false or null.
        new MeasurementServiceImpl(service, null).uploadBatch(new EventParcel("purchase", new EventParams(params), "app", 1000L),
                new ConditionalUserProperty(appId, "app", null, null, 0L, 0L, null, false, true, 0L, null, 0L, 0L, 0,
                        false, false, null, null, 0L, null, null, null, null, null));
        List<ConfigDatabase.EventRow> stored = onWorker(() -> service.getDatabase().readEvents(appId, 10));
        assertEquals(2, stored.size());
        assertEquals("purchase", stored.get(0).event.name);
        // value holds price's 5, price is gone after being set from an absent parameter, and the
        // event the program logged is stored after the edited one.
        assertEquals(5L, ((Number) stored.get(0).event.params.copyBundle().get("value")).longValue());
        assertFalse(stored.get(0).event.params.copyBundle().containsKey("price"));
        assertEquals("extra_event", stored.get(1).event.name);
    }

    @Test
    public void callerFromAnotherPackageIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        MeasurementServiceImpl impl = new MeasurementServiceImpl(
                new AppContext(context, MeasurementManager2.getInstance(context, null, null)), null);
        try {
            // An unknown package is refused before any package is bound.
            impl.checkCallingPackage("com.other.app", false);
            fail();
        } catch (SecurityException expected) {
        }
        // The app's own package passes, binding it for later checks.
        impl.checkCallingPackage(context.getPackageName(), false);
        // Once the app's package is bound, no other package passes.
        try {
            impl.checkCallingPackage("com.other.app", false);
            fail();
        } catch (SecurityException expected) {
        }
    }
}
