package analytics;

import android.util.Log;

/**
 * Told by the worker of a job that threw: logs it as an error.
 */
public final class NumberValue implements ExceptionHandler {
    public final Analytics analytics;

    public NumberValue(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void handle(Throwable exception) {
        analytics.getLogger().log(Log.ERROR, "Job execution failed", exception);
    }
}
