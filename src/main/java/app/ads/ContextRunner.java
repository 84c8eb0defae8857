package app.ads;

import android.content.Context;

import tasks.TaskCompletionSource;

/** Loads the clearcut logger for the context and completes the task with it. */
public final class ContextRunner implements Runnable {
    public final Context context;
    public final TaskCompletionSource source;

    public ContextRunner(Context context, TaskCompletionSource source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public final void run() {
        this.source.setResult(new ClearcutLoggerHolder(this.context));
    }
}
