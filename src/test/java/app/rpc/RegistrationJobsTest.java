/*
 * Tests how RegistrationClient sends registration requests to the services app and how
 * MessengerManager handles its IPC requests. The installed version code picks the route. With
 * 11000000 the request goes out as a started service intent that the test hands to
 * RegistrationService itself; with 12000000 it travels over a bound messenger to the same service.
 * setUp clears MessengerManager.instance and RegistrationClient.appPendingIntent, so each test
 * starts without a manager or pending intent left from an earlier one. It also maps the REGISTER
 * intent to the service's binder.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import servicesapp.RegistrationService;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {
    private static final String SERVICES = "com.google.android.gms";
    private static final String REGISTER = "com.google.android.c2dm.intent.REGISTER";
    private static final ComponentName COMPONENT = new ComponentName(SERVICES, "RegistrationService");

    private Context context;
    private ShadowApplication application;
    private final RegistrationService service = new RegistrationService();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        application = shadowOf(RuntimeEnvironment.getApplication());
        MessengerManager.instance = null;
        RegistrationClient.appPendingIntent = null;
        application.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(REGISTER).setPackage(SERVICES), COMPONENT, service.getBinder());
    }

    /**
     * Also registers the service component and a REGISTER intent filter, so that intent resolves
     * to the service through the package manager.
     */
    private void installServices(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = SERVICES;
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(COMPONENT);
        shadowOf(context.getPackageManager()).addIntentFilterForService(COMPONENT, new IntentFilter(REGISTER));
    }

    private static Bundle request(String sender) {
        Bundle bundle = new Bundle();
        // A null sender leaves the key out, the case the service answers with INVALID_SENDER.
        if (sender != null) {
            bundle.putString("sender", sender);
        }
        return bundle;
    }

    private static void await(Task<?> task) throws InterruptedException {
        // Up to 1000 rounds of main-looper idling with a 10 ms sleep, about ten seconds, before
        // the task must be complete.
        for (int i = 0; i < 1000 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }

    /** The started service answers the request it was started with. */
    private Task<Bundle> sendThroughStartedService(Bundle bundle) throws InterruptedException {
        Task<Bundle> task = new RegistrationClient(context).sendRequest(bundle);
        // Robolectric records startService calls instead of running them, so the test takes the
        // recorded intent and delivers it through onStartCommand.
        Intent started = application.getNextStartedService();
        assertEquals(REGISTER, started.getAction());
        service.onStartCommand(started);
        await(task);
        return task;
    }

    @Test
    public void sendRequestIsAnsweredWithTheServicesRegistrationId() throws InterruptedException {
        installServices(11000000);
        Task<Bundle> task = sendThroughStartedService(request("1234"));

        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        // The expected id is the one the service stored under the package name, a slash and the
        // sender, here ending in /1234.
        assertEquals(service.registrations.get(context.getPackageName() + "/1234"),
                task.getResult().getString("registration_id"));
    }

    @Test
    public void sendRequestIsAnsweredWithTheServicesError() throws InterruptedException {
        installServices(11000000);
        Task<Bundle> task = sendThroughStartedService(request(null));

        // An error from the service still completes the task successfully; it arrives as an error
        // entry in the result bundle.
        assertTrue(task.isSuccessful());
        assertEquals("INVALID_SENDER", task.getResult().getString("error"));
        assertTrue(service.registrations.isEmpty());
    }

    @Test
    public void sendRequestEndsInTimeoutWhenNothingAnswers() throws InterruptedException {
        installServices(11000000);
        RegistrationClient client = new RegistrationClient(context);
        Task<Bundle> task = client.sendRequest(request("1234"));
        // The 30-second timer is run now instead of waited for.
        ((ScheduledThreadPoolExecutor) client.timeoutExecutor).getQueue().peek().run();
        await(task);

        assertEquals("TIMEOUT", task.getException().getMessage());
        assertTrue(client.pendingRequests.isEmpty());
    }

    @Test
    public void sendRequestGoesOverTheBoundMessengerOfARecentService() throws InterruptedException {
        // The higher version code sends the request over the bound messenger, so no started
        // service intent needs to be delivered by hand.
        installServices(12000000);
        Task<Bundle> task = new RegistrationClient(context).sendRequest(request("1234"));
        await(task);

        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        assertEquals(service.registrations.get(context.getPackageName() + "/1234"),
                task.getResult().getString("registration_id"));
    }

    @Test
    public void ipcRequestsFailWhenUnsupportedOrTheServiceCannotBeBound() throws InterruptedException {
        // No services package is installed yet, so message type 2 fails with a TouchHost whose
        // errorCode is 4.
        Task<Bundle> unsupported = MessengerManager.getInstance(context).sendMessage(2, request("1234"));
        await(unsupported);
        assertEquals(4, ((TouchHost) unsupported.getException()).errorCode);

        // Declaring the action unbindable makes bind attempts for it fail; clearing the instance
        // forces a new manager that tries to bind again.
        application.declareActionUnbindable(REGISTER);
        MessengerManager.instance = null;
        installServices(12000000);
        Task<Bundle> task = new RegistrationClient(context).sendRequest(request("1234"));
        await(task);
        assertFalse(task.isSuccessful());
        // The failed bind surfaces as an IOException with message SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", ((IOException) task.getException()).getMessage());
    }
}
