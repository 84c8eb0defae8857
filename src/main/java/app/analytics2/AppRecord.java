package app.analytics2;

/** An app's row of the measurement service's "apps" table: its instance id and stored consent. */
public final class AppRecord {
    public final String appId;
    public final String appInstanceId;
    /** The serialized ConsentSettings; null when the app has set none. */
    public final String consentState;

    public AppRecord(String appId, String appInstanceId, String consentState) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.consentState = consentState;
    }

    public final String getAppInstanceId() {
        return appInstanceId;
    }
}
