/*
 * Records metrics events as tasks chained after a startup task. create runs either a context-based
 * or a deferred runner on the executor to complete that task. Each log call continues from that
 * task on the same executor, so an event's continuation runs only after startup completes. When
 * recording is disabled, log builds nothing and only reports whether startup succeeded.
 */
package app.ads;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class MetricsRecorder {
    public static final int FLAG_NONE = 0;
    /**
     * Shared by every recorder and read at each log call, so a value set through setSessionId
     * applies to events logged afterwards. It starts at 1.
     */
    public static volatile int sessionId = 1;

    public final Context appContext;
    public final Executor executor;
    public final Task sender;
    public final boolean enabled;

    public MetricsRecorder(Context context, Executor executor, Task task, boolean bl) {
        this.appContext = context;
        this.executor = executor;
        this.sender = task;
        this.enabled = bl;
    }

    public static MetricsRecorder create(Context context, Executor executor, boolean bl) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The flag chooses the runner here and is also stored, so the same choice later decides
        // whether log builds events.
        executor.execute(bl ? new ContextRunner(context, taskCompletionSource) : new DeferredCallbackRunner(taskCompletionSource));
        return new MetricsRecorder(context, executor, taskCompletionSource.getTask(), bl);
    }

    public static void setSessionId(int id) {
        sessionId = id;
    }

    public final Task logEvent(int eventId, long timestamp) {
        return this.log(eventId, timestamp, null, null, null, null);
    }

    public final Task log(int eventId, long timestamp, Exception exception, String string, Map map, String string2) {
        MetricsEvent builder;
        if (!this.enabled) {
            // Maps the startup task to its own success and records nothing.
            return this.sender.continueWith(this.executor, Task::isSuccessful);
        }
        builder = MetricsEvents.newBuilder();

        builder.setPackageName(this.appContext.getPackageName());
        builder.setTimestamp(timestamp);
        builder.setSessionId(sessionId);
        // For an exception, both its stack trace and its class name, for example
        // java.io.IOException, are attached.
        if (exception != null) {
            builder.setStackTrace(ErrorUtils.getStackTrace(exception));
            builder.setExceptionName(exception.getClass().getName());
        }
        if (string2 != null) {
            builder.setLabel(string2);
        }
        if (string != null) {
            builder.setMessage(string);
        }

        // The filled event and its id go to the continuation, which runs on the executor once the
        // startup task has completed.
        return this.sender.continueWith(this.executor, new EventContinuation(builder, eventId));
    }


    public final Task logError(int eventId, long timestamp, Exception exception) {
        return this.log(eventId, timestamp, exception, null, null, null);
    }

    public final Task logWithMessage(int eventId, long timestamp, String string, Map map) {
        return this.log(eventId, timestamp, null, string, null, null);
    }

    public final Task logWithLabel(int eventId, long timestamp, String string) {
        return this.log(eventId, timestamp, null, null, null, string);
    }

    public final Task logSimple(int eventId, String string) {
        // Uses timestamp 0 and stores the string as the label.
        return this.log(eventId, 0L, null, null, null, string);
    }

}
