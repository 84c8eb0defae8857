package app.analytics2;

import android.os.Bundle;

/**
 * An event as the service stores it: its origin, app, name, time, the time of the event before it
 * of the same name, and its parameters (ProtoMessageHelper.buildEvent turns it into the stored
 * message).
 */
public final class Completer {
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final EventParams params;

    public Completer(MeasurementManager2 module, String origin, String appId, String name, long timestamp,
            long previousTimestamp, Bundle params) {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = new EventParams(params == null ? new Bundle() : new Bundle(params));
    }
}
