/*
 * Checks client connections to the services app inside Robolectric. setUp registers a
 * ServiceBroker as the binder returned for the telemetry action, and it clears shared connection
 * singletons and the worker thread so that each test starts fresh. The tests then drive the main
 * looper and inspect what the broker and TelemetryService recorded. One test connects, logs a
 * batch and disconnects. Another fails before binding and reports to the failure listener. A third
 * sends an API task that stops at the services app check. The last checks that PendingResults
 * completes at once.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.api.internal.ConnectionCallbacks;
import app.api.internal.TaskApiCall;
import app.client.AppContainerImpl;
import app.client.TelemetryServiceClient;
import app.common.ContainerOptions;
import app.common.EventBatch;
import app.common.LogEntry;
import app.common.WorkerThreads;

import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import servicesapp.ServiceBroker;
import servicesapp.TelemetryService;
import tasks.Task;
import zenririx.ConnectionResult;

@RunWith(RobolectricTestRunner.class)
public class ServicesConnectionJobsTest {
    /**
     * Bind intents with this action, aimed at the services package, are answered with the broker.
     */
    private static final String ACTION = "com.google.android.gms.common.telemetry.service.START";

    private Context context;
    private ShadowApplication application;
    /**
     * The service keeps the logged batches and the broker keeps the bind requests; the tests
     * assert on both.
     */
    private final TelemetryService service = new TelemetryService();
    private final ServiceBroker broker = new ServiceBroker(service);
    /**
     * Version 3 with a single entry whose message is "message", so the test can see both survive
     * the log call.
     */
    private final EventBatch batch = new EventBatch(3,
            new ArrayList<>(Collections.singletonList(new LogEntry(1, 2, 3, 4, 5, "tag", "message", 6, 7))));

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        application = shadowOf(RuntimeEnvironment.getApplication());
        // Clears the static connection managers and the handler thread, so that no state from an
        // earlier test carries over.
        app.api.internal.ConnectionManager.INSTANCE = null;
        app.common.ConnectionManager.instance = null;
        WorkerThreads.handlerThread = null;
        application.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "TelemetryService"), broker);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s). Each round idles the main looper so that
     * posted callbacks run. The assert fails if the task has still not completed.
     */
    private static void awaitOnMainLooper(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }

    @Test
    public void serviceClientBindsThroughBrokerAndReturnsTypedService() throws RemoteException {
        // A one-element array, so that the anonymous callback can increment the count.
        int[] connected = new int[1];
        List<ConnectionResult> failures = new ArrayList<>();
        ConnectionCallbacks callbacks = new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                connected[0]++;
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        };
        TelemetryServiceClient client = new TelemetryServiceClient(context, Looper.getMainLooper(), callbacks, failures::add);
        client.startConnect(client.new ConnectionResultHandler());
        // Idling runs the posted connection steps, so the callbacks have fired before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(client.isConnected());
        assertEquals(1, connected[0]);
        // The bind request names this app's package.
        assertEquals(context.getPackageName(), broker.requests.get(0).packageName);
        // The typed service is the broker's TelemetryService, so the batch shows up in its list
        // with version and message intact.
        client.getConnectedService().log(batch);
        assertEquals(3, service.batches.get(0).getVersion());
        assertEquals("message", service.batches.get(0).getEvents().get(0).message);

        client.disconnect();
        assertFalse(client.isConnected());
        // A normal connect and disconnect never reports to the failure listener.
        assertTrue(failures.isEmpty());
    }

    @Test
    public void serviceClientConnectFailureReachesResultListener() {
        // Installs only a store package, so connect reports error code 1 to the listener and no
        // bind request reaches the broker.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        List<ConnectionResult> failures = new ArrayList<>();
        TelemetryServiceClient client = new TelemetryServiceClient(context, Looper.getMainLooper(),
                new ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                }, failures::add);
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        assertEquals(1, failures.get(0).getErrorCode());
        assertTrue(broker.requests.isEmpty());
    }

    /** The services app's signature check refuses it here (9), so the call never binds its service. */
    @Test
    public void googleApiCallStopsAtTheServicesAppCheck() throws InterruptedException {
        zenririx.AvailabilityJobsTest.installServicesAppWithUnknownCertificate(context);
        AppContainerImpl api = new AppContainerImpl(context, ContainerOptions.DEFAULT);
        // This executor would set the result to 0, but it never runs.
        Task<Integer> task = api.submitRead(TaskApiCall.<TelemetryServiceClient, Integer>builder()
                .setExecutor((client, source) -> source.setResult(0))
                .build());
        awaitOnMainLooper(task);

        StatusException failure = (StatusException) task.getException();
        // The task fails with status 17, and the nested connection result keeps code 9.
        assertEquals(17, failure.getStatusCode());
        assertEquals(9, failure.getStatus().getConnectionResult().getErrorCode());
        assertTrue(broker.requests.isEmpty());
        assertTrue(service.batches.isEmpty());
    }

    @Test
    public void pendingResultsAreCompletedAtOnce() {
        // immediateFailure gives a result that is already complete. The callback fires while it is
        // being set, and the first await returns the same Status.
        Status canceled = new Status(13, "canceled");
        PendingResult<Status> failure = PendingResults.immediateFailure(canceled, null);
        List<Status> seen = new ArrayList<>();
        failure.setResultCallback(seen::add);
        assertEquals(Collections.singletonList(canceled), seen);
        assertSame(canceled, failure.await(0, TimeUnit.MILLISECONDS));
        // A second await throws IllegalStateException once the result has been taken.
        assertThrows(IllegalStateException.class, () -> failure.await(0, TimeUnit.MILLISECONDS));

        // immediateResult hands back the same object for status 8, and it refuses a result with
        // status code 0 by throwing IllegalStateException.
        HasStatus failed = () -> new Status(8);
        assertSame(failed, PendingResults.immediateResult(failed, null).await(0, TimeUnit.MILLISECONDS));
        assertThrows(IllegalStateException.class, () -> PendingResults.immediateResult(() -> new Status(0), null));
    }
}
