package analytics;

import android.util.Log;

/**
 * The analytics logger: writes to the platform log under the configured tag, at the levels that
 * the tag is loggable at.
 */
public final class ClockSource extends Component {

    public ClockSource(Analytics analytics) {
        super(analytics);
    }

    @Override
    public final void onInitialize() {
    }

    public final void logMessage(String message) {
        log(Log.INFO, message);
    }

    public final void logWarning(String message, Object... params) {
        log(Log.WARN, message, params);
    }

    /** For example, ("Deleted stale hits, count", 3) is written as "Deleted stale hits, count: 3". */
    @Override
    public final void log(int level, String message, Object... params) {
        String tag = AnalyticsConfig.logTag.getValue();
        if (!Log.isLoggable(tag, level)) {
            return;
        }
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < params.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(params[i]);
        }
        Log.println(level, tag, text.toString());
    }
}
