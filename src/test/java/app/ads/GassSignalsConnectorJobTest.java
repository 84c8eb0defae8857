/*
 * Runs the signals fetch in a context where binding to the services app fails, then checks the
 * error result and that the client's thread is stopped.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** Fetching signals from the services app's GASS service when the services app cannot be bound. */
@RunWith(RobolectricTestRunner.class)
public class GassSignalsConnectorJobTest {
    @Test
    public void failedBindAnswersTheErrorResult() {
        Context context = RuntimeEnvironment.getApplication();
        // The session id starts at 1 so the assertion below can show that one fetch moves it to 2.
        MetricsRecorder.setSessionId(1);
        MetricsRecorder recorder = MetricsRecorder.create(context, Executors.newSingleThreadExecutor(), false);

        // With the bind failing, the fetch returns a result whose flags are 1 and whose payload is
        // null, rather than throwing.
        ParcelableBlob result = SignalRequestFactory.fetchSignals(context, 1, 7, context.getPackageName(), "key", "1", recorder);

        assertEquals(1, result.flags);
        assertNull(result.payload);
        assertEquals(2, MetricsRecorder.sessionId);
    }

    @Test
    public void failedBindStopsTheClientThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MetricsRecorder recorder = MetricsRecorder.create(context, Executors.newSingleThreadExecutor(), false);
        ServiceConnectionClient client = new ServiceConnectionClient(context, 1, 7, context.getPackageName(), "key", "1", recorder);

        assertEquals(1, client.awaitResult(50000).flags);
        // Joining for up to five seconds gives the handler thread time to finish after the failed
        // bind; if it is still alive, the assertion fails.
        client.handlerThread.join(5000);
        assertFalse(client.handlerThread.isAlive());
    }
}
