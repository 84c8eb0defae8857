/*
 * Checks when an AdRequestTask at stage 2 reports its ad as ready. That happens at the impression,
 * or when the result timeout fires first, but never after a failure that came before the
 * impression. Before each test, result_timeout_enabled is saved into the flags. The listener
 * counts onReady calls and releases a latch, so the timeout test can wait on the scheduler thread.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import ads.client.AdErrorParcel;
import ads.client.AdServiceRegistry;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestJobsTest {
    /**
     * The single scheduler thread runs the timeout and is shut down after each test.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final CountDownLatch ready = new CountDownLatch(1);
    /**
     * A one-element array lets the anonymous listener increment the count.
     */
    private final int[] readyCalls = new int[1];

    @Before
    public void turnOnTheResultTimeout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject().put("result_timeout_enabled", true));
        editor.commit();
    }

    @After
    public void stopScheduler() {
        scheduler.shutdownNow();
    }

    private AdRequestTask task(int stage, long timeoutMillis) {
        ReadyListener listener = new ReadyListener() {
            @Override
            public void onReady() {
                readyCalls[0]++;
                ready.countDown();
            }

            @Override
            public void onComplete() {
            }
        };
        // The listener set wraps the counting listener. The config carries the stage and the
        // timeout, and the direct executor runs callbacks inline.
        return new AdRequestTask(new OneShotListenerSet(Collections.singleton(listener)),
                new AdResponseConfig(stage, timeoutMillis), scheduler, FutureUtil.DIRECT);
    }

    @Test
    public void adWaitingForItsImpressionIsReadyOnceAtTheImpressionAndAFailureAfterItChangesNothing() throws Exception {
        // One minute is long enough that the timeout never fires during this test.
        AdRequestTask task = task(2, 60_000);
        task.onAdLoaded();
        task.onAdRendered();
        // At stage 2, being loaded and rendered is not enough to be ready.
        assertEquals(0, readyCalls[0]);
        task.onAdImpression();
        // After the impression, a failure and a second impression leave the count at one. The
        // result stays true and the pending timeout is cancelled.
        task.onAdFailed(new AdErrorParcel(3, "No fill", AdErrorFactory.DOMAIN, null, null));
        task.onAdImpression();
        assertEquals(1, readyCalls[0]);
        assertEquals(Boolean.TRUE, task.resultFuture.get());
        assertTrue(task.timeoutFuture.isCancelled());
    }

    @Test
    public void adWaitingForItsImpressionIsReadyWhenTheWaitTimesOut() throws Exception {
        // A 1 ms timeout fires on the scheduler thread almost at once, and the latch waits for it
        // for up to five seconds.
        AdRequestTask task = task(2, 1);
        task.onAdLoaded();
        assertTrue(ready.await(5, TimeUnit.SECONDS));
        assertEquals(Boolean.TRUE, task.resultFuture.get());
        assertEquals(1, readyCalls[0]);
    }

    @Test
    public void adFailingBeforeItsImpressionIsNeverReady() {
        AdRequestTask task = task(2, 60_000);
        task.onAdLoaded();
        // A failure before the impression completes the result without any onReady call, and the
        // later impression changes nothing.
        task.onAdFailed(new AdErrorParcel(3, "No fill", AdErrorFactory.DOMAIN, null, null));
        task.onAdImpression();
        assertEquals(0, readyCalls[0]);
        assertTrue(task.resultFuture.isDone());
    }
}
