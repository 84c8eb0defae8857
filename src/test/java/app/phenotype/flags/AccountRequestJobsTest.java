/*
 * Checks that an account request from AnalyticsService fails at the services app's certificate
 * check before any binder call reaches the test's AccountService. setUp clears the static
 * connection managers and the worker handler thread, so each test builds its connection from
 * scratch. It then maps the service's start intent to a ServiceBroker over the shared
 * AccountService. await idles the main looper between short sleeps, since Robolectric runs queued
 * main-thread work only when the looper is idled.
 */
package app.phenotype.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.api.StatusException;
import app.common.WorkerThreads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicesapp.AccountService;
import servicesapp.ServiceBroker;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestJobsTest {
    private Context context;
    private final AccountService service = new AccountService();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app.api.internal.ConnectionManager.INSTANCE = null;
        app.common.ConnectionManager.instance = null;
        WorkerThreads.handlerThread = null;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.phenotype.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AccountService"), new ServiceBroker(service));
    }

    private static void await(Task<?> task) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds, before the
        // completion assertion fails.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }

    /** The services app's signature check refuses it here (9), so the request never reaches the account service. */
    @Test
    public void accountRequestStopsAtTheServicesAppCheck() throws InterruptedException {
        zenririx.AvailabilityJobsTest.installServicesAppWithUnknownCertificate(context);
        Task<Bundle> task = new AnalyticsService(context).requestAccount(new Account("user@example.com", "example"), "profile", new Bundle());
        await(task);

        StatusException failure = (StatusException) task.getException();
        // Both codes come from the failed availability check, not from the account service, whose
        // token list stays empty.
        assertEquals(17, failure.getStatusCode());
        assertEquals(9, failure.getStatus().getConnectionResult().getErrorCode());
        assertTrue(service.tokens.isEmpty());
    }
}
