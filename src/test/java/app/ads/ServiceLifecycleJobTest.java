/*
 * Drives ServiceLifecycle.chainFutures with already completed futures and records each
 * SignalResultCallback call in order, including the failure reported for an empty list.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service lifecycle running its futures one after another and telling the load callback. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLifecycleJobTest {

    @Test
    public void lifecycleChainsItsFuturesTellingEachResultAndGoingOnAfterAFailure() {
        List<Object> calls = new ArrayList<>();
        // onSignal records each intermediate result, onSuccess records "done" and the final
        // result, and onFailure records only the message.
        SignalResultCallback callback = new SignalResultCallback() {
            @Override public void onSignal(RequestContext result) { calls.add(result); }
            @Override public void onSuccess(Object result) { calls.add("done"); calls.add(result); }
            @Override public void onFailure(Throwable error) { calls.add(error.getMessage()); }
        };
        // Runnable::run runs every continuation on the calling thread, so all callbacks have
        // happened when chainFutures returns and the list can be checked at once.
        ServiceLifecycle lifecycle = new ServiceLifecycle(Runnable::run, AdExecutors.scheduledExecutor, ResultFuture.create());
        RequestContext first = new RequestContext(new CoreComponents(null, null, null, null, null, null, null, null));
        RequestContext last = new RequestContext(new CoreComponents(null, null, null, null, null, null, null, null));

        // The first result goes to onSignal, the failure's message to onFailure, and the chain
        // goes on so the last result reaches onSuccess.
        ServiceLifecycle.chainFutures(lifecycle, Arrays.asList(FutureUtil.immediateFuture(first),
                FutureUtil.immediateFailure(new IllegalStateException("render failed")), FutureUtil.immediateFuture(last)), callback);
        assertEquals(Arrays.asList(first, "render failed", "done", last), calls);

        calls.clear();
        // An empty list is reported as a failure with the message "No futures to run", and nothing
        // else is called.
        ServiceLifecycle.chainFutures(lifecycle, Collections.emptyList(), callback);
        assertEquals(Arrays.asList("No futures to run"), calls);
    }
}
