/*
 * Carries the identifiers, timestamp, source tag, extras and data-collection choice that
 * MeasurementService.initialize receives with the context.
 */
package app.measurement;

import android.os.Bundle;

/** What the frontend hands the measurement engine when it starts it. */
public final class InitParams {
    public final String appId;
    public final long timestamp;
    public final String firebaseAppId;
    public final String measurementId;
    public final String packageNameOverride;
    public final String sourceTag;
    public final Bundle extras;
    /**
     * This is a Boolean so it can be null. InitializeFromConfigTask passes null here, and also for
     * appId, firebaseAppId and measurementId.
     */
    public final Boolean dataCollectionEnabled;

    public InitParams(String appId, long timestamp, String firebaseAppId, String measurementId,
            String packageNameOverride, String sourceTag, Bundle extras, Boolean dataCollectionEnabled) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.firebaseAppId = firebaseAppId;
        this.measurementId = measurementId;
        this.packageNameOverride = packageNameOverride;
        this.sourceTag = sourceTag;
        this.extras = extras;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
