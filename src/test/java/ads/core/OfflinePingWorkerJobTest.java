/*
 * Checks the offline ping path from end to end. A WorkManagerUtilProxy wraps the binder of a
 * WorkManagerUtil in the same process, and its sendCheckedCallback enqueues tagged work. The
 * work-manager test driver then marks that work's constraints as met, so the worker runs and sends
 * the GET to a local ContentServer. The synchronous executor makes the run finish inside
 * setAllConstraintsMet, so the state and request checks need no waiting.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.ContentServer;
import app.ads.ObjectUnwrapper;

/**
 * The proxy asks the work manager util over its binder to schedule an offline ping; once the
 * device is online the worker sends it to the given URL.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePingWorkerJobTest {
    @Test
    public void offlinePingJob_scheduledThroughProxyThenSentWhenOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        try (ContentServer server = new ContentServer()) {
            // The proxy reaches the util only through its binder, so the call goes through the
            // same transact path a remote caller would use.
            WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(new WorkManagerUtil().asBinder());

            assertTrue(proxy.sendCheckedCallback(ObjectUnwrapper.wrap(context),
                    server.url("/ping?ai=1"), "query-7"));
            // Nothing is sent while the work's constraints are unmet; scheduling alone issues no
            // request.
            assertTrue(server.requests.isEmpty());

            // Looks the work up by its tag and takes the first entry, so this single enqueue is
            // expected to be the only work under that tag.
            WorkInfo work = WorkManager.getInstance(context).getWorkInfosByTag("offline_ping_sender_work").get().get(0);
            WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());

            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(work.getId()).get().getState());
            assertEquals(1, server.requests.size());
            assertEquals("GET", server.requests.get(0).method);
            assertEquals("/ping", server.requests.get(0).path);
        }
    }
}
