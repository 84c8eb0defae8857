/*
 * Checks the advertising-ID client against a services-app service that Robolectric binds
 * in-process. lookUp runs the blocking getAdvertisingIdInfo on a worker thread while the test
 * thread pumps the main looper, which lets the bind complete. The first test binds a real
 * AdvertisingIdService. It checks that the ID stays stable across lookups while the limit flag
 * follows the service's state. The second test makes the bind fail and checks that no connection
 * is left behind.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import servicesapp.AdvertisingIdService;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdJobsTest {

    private static AdIdClient.Info lookUp() throws Exception {
        // Checked exceptions are wrapped, so get() throws an ExecutionException whose cause's
        // cause is the original exception.
        CompletableFuture<AdIdClient.Info> info = CompletableFuture.supplyAsync(() -> {
            try {
                return AdIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The wait is bounded to 1000 rounds of idling plus a 5 ms sleep, about five seconds. If
        // the lookup is still unfinished after that, get() below blocks.
        for (int i = 0; i < 1000 && !info.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return info.get();
    }

    @Test
    public void advertisingIdComesFromTheServicesAppAndStaysTheSame() throws Exception {
        AdvertisingIdService service = new AdvertisingIdService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdIdClient.ACTION).setPackage(AdIdClient.SERVICES_PACKAGE),
                new ComponentName(AdIdClient.SERVICES_PACKAGE, "AdvertisingIdService"), service);

        AdIdClient.Info first = lookUp();
        assertFalse(first.isLimitAdTrackingEnabled());
        // The service holds one ID entry and hands that same value to the client.
        assertEquals(1, service.ids.size());
        assertEquals(service.ids.values().iterator().next(), first.getId());

        // The flag changes between the two lookups, so the second lookup must read fresh state
        // while the ID stays the same.
        service.limitAdTracking = true;
        AdIdClient.Info second = lookUp();
        assertEquals(first.getId(), second.getId());
        assertTrue(second.isLimitAdTrackingEnabled());
    }

    @Test
    public void unreachableServiceFailsTheLookupAndLeavesNoConnectionBound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(AdIdClient.ACTION);

        try {
            lookUp();
            fail();
        } catch (ExecutionException e) {
            // There are two levels of cause: the IllegalStateException from lookUp's wrapper, then
            // the IOException from the client.
            assertTrue(e.getCause().getCause() instanceof IOException);
        }
        // A failed bind must not leave a service connection registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
