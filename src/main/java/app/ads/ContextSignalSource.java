package app.ads;

import android.content.Context;

/** The application context and the executor that its signals are read on. */
public final class ContextSignalSource {
    public final ListeningExecutorService executor;
    public final Context context;

    public ContextSignalSource(ListeningExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
