/*
 * Checks that an error logged by MetricsRecorder reaches a fake ICallbackService logger as a
 * serialized MetricsEvents message, then its code, then a start call. It also checks that a
 * recorder from create with false still completes a simple log. The fake appends each callback
 * argument to one list, so the asserts read the call order from list positions. The direct
 * executor runs the recorder's work on the calling thread, so task results are ready without
 * waiting.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.Task;
import tasks.Tasks;

/** The ads client's metrics: an error event logged through the clearcut logger. */
@RunWith(RobolectricTestRunner.class)
public class MetricsRecorderJobTest {

    @Test
    public void errorEventReachesTheClearcutLoggerWithPackageSessionAndException() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        List<Object> logged = new ArrayList<>();
        ClearcutLoggerHolder holder = new ClearcutLoggerHolder();
        holder.loaded = true;
        holder.logger = new ICallbackService() {
            @Override public void onStart() { logged.add("sent"); }
            @Override public void onBytesReceived(byte[] data) { logged.add(data); }
            @Override public void onIdsReceived(int[] ids) { }
            @Override public void onCodeReceived(int code) { logged.add(code); }
            @Override public void onStatus(int status) { }
            @Override public void onMessage(ObjectWrapper wrapper, String message) { }
            @Override public IBinder asBinder() { return null; }
        };
        Executor direct = Runnable::run;
        // The session id is set statically before the recorder is built, and the expected event
        // carries the same 3.
        MetricsRecorder.setSessionId(3);
        MetricsRecorder recorder = new MetricsRecorder(context, direct, Tasks.forResult(holder), true);

        Task sent = recorder.logError(5011, 1234L, new IllegalStateException("no connection"));

        assertEquals(Boolean.TRUE, sent.getResult());
        assertEquals(5011, logged.get(1));
        assertEquals("sent", logged.get(2));
        MetricsEvents expected = (MetricsEvents) MetricsEvents.newBuilder().setPackageName(context.getPackageName())
                .setTimestamp(1234L).setSessionId(3).setExceptionName("java.lang.IllegalStateException").buildPartial();
        MetricsEvents event = (MetricsEvents) GeneratedMessageBase.parseFrom(MetricsEvents.getDefaultInstance(), (byte[]) logged.get(0));
        // The stack trace differs between runs, so it is blanked in the parsed event before its
        // bytes are compared with an expected message that has none.
        byte[] withoutTrace = ((MetricsEvents) ((MetricsEvent) event.toBuilder()).setStackTrace("").buildPartial()).toByteArray();
        assertEquals(new String(expected.toByteArray()), new String(withoutTrace));
        // The exception message has no field of its own in the expected event, so its presence is
        // checked in the raw logged bytes instead.
        assertTrue(new String((byte[]) logged.get(0)).contains("no connection"));

        MetricsRecorder off = MetricsRecorder.create(context, direct, false);
        assertEquals(Boolean.TRUE, off.logSimple(5012, "label").getResult());
    }
}
