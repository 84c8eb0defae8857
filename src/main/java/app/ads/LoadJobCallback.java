package app.ads;

import java.io.IOException;

/**
 * Told on the loader's thread how a {@link LoadJob} ended. onLoadError answers what to do next:
 * 1 retry with the error count reset, 2 give up on this load, 3 a fatal error for the loader,
 * any other value retry after a delay that grows with the error count.
 */
public interface LoadJobCallback {
    void onLoadCompleted(LoadJob job, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadJob job, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    int onLoadError(LoadJob job, long elapsedRealtimeMs, long loadDurationMs, IOException error);
}
