/*
 * Receives one event's origin, name, parameter bundle and timestamp.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
