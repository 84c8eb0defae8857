/*
 * Checks the app set id job. setUp resets the shared connection state and registers a
 * ServiceBroker for the appset bind intent. One test calls the primary client directly and is
 * stopped by the services app check. Two others go through AppSetIdClientFactory's getTask with no
 * services app installed. They check that the id comes from a SharedPreferences store, stays the
 * same across clients and is replaced once its expiry time has passed. The service's ids list
 * stays empty in every test.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.api.StatusException;
import app.api.internal.TaskApiCall;
import app.common.WorkerThreads;
import appset.AppSetIdClientFactory;
import appset.AppSetIdConstants;
import appset.NameCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicesapp.AppSetService;
import servicesapp.ServiceBroker;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdJobsTest {
    private Context context;
    /**
     * The tests only check that its ids list stays empty.
     */
    private final AppSetService service = new AppSetService(2);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clears the static connection managers and the handler thread, so that each test binds
        // from scratch.
        app.api.internal.ConnectionManager.INSTANCE = null;
        app.common.ConnectionManager.instance = null;
        WorkerThreads.handlerThread = null;
        // Binding the appset action to the services package returns this broker, built with the
        // service and the default app set ids.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AppSetService"),
                new ServiceBroker(service, AppSetIdConstants.DEFAULT_APP_SET_IDS));
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each round. It
     * returns the task so that calls can be chained.
     */
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 1000 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
        return task;
    }

    /** A request to the service, as getTask makes it once the services app is available, stops at its signature check (9). */
    @Test
    public void appSetIdJobFromTheServiceStopsAtTheServicesAppCheck() throws InterruptedException {
        zenririx.AvailabilityJobsTest.installServicesAppWithUnknownCertificate(context);
        // Reaches into the provider's primary client to send the request straight to the service.
        AppSetClient client = (AppSetClient) ((AppSetIdProvider) AppSetIdClientFactory.create(context)).primaryClient;
        // Asks for feature version 27601 with auto-resolve off.
        Task<NameCount> task = await(client.submitRead(TaskApiCall.builder()
                .setFeatures(AppSetIdConstants.DEFAULT_APP_SET_ID)
                .setExecutor(new AppSetRequestCaller(client))
                .setAutoResolve(false)
                .setFeatureVersion(27601)
                .build()));

        StatusException failure = (StatusException) task.getException();
        assertEquals(17, failure.getStatusCode());
        assertEquals(9, failure.getStatus().getConnectionResult().getErrorCode());
        assertTrue(service.ids.isEmpty());
    }

    @Test
    public void appSetIdJobFallsBackToTheLocalStoreAndKeepsItsId() throws InterruptedException {
        // Two separate clients are created, and the second must read the id that the first stored.
        Task<NameCount> first = await(AppSetIdClientFactory.create(context).getTask());
        Task<NameCount> second = await(AppSetIdClientFactory.create(context).getTask());

        // The message shows the task's exception if it failed.
        assertTrue(String.valueOf(first.getException()), first.isSuccessful());
        // The count of an id from the local store is SCOPE_APP.
        assertEquals(AppSetIdStore.SCOPE_APP, first.getResult().getCount());
        assertEquals(first.getResult().getName(), second.getResult().getName());
        assertTrue(service.ids.isEmpty());
    }

    @Test
    public void appSetIdJobReplacesAnExpiredLocalId() throws InterruptedException {
        String expired = await(AppSetIdClientFactory.create(context).getTask()).getResult().getName();
        SharedPreferences preferences = context.getSharedPreferences(AppSetIdStore.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Sets the expiry time 1 ms in the past. commit writes synchronously, so the next getTask
        // sees the id as expired.
        preferences.edit().putLong(AppSetIdStore.KEY_EXPIRY_TIME, System.currentTimeMillis() - 1).commit();

        String replacement = await(AppSetIdClientFactory.create(context).getTask()).getResult().getName();

        assertNotEquals(expired, replacement);
        // The new id is written back to the store along with an expiry time in the future.
        assertEquals(replacement, preferences.getString(AppSetIdStore.KEY_APP_SET_ID, null));
        assertTrue(preferences.getLong(AppSetIdStore.KEY_EXPIRY_TIME, -1) > System.currentTimeMillis());
    }
}
