/*
 * Turns a service status code and optional extras into a ConnectionResult and reports it through
 * onResult. Before reporting, it resets the client's state. Subclasses decide readiness through
 * isReady and handle the result in onResult.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Bundle;

import zenririx.ConnectionResult;

public abstract class PendingResult extends ExtractorOutput {
    public final ServiceClient client;
    public final Bundle extras;
    public final int statusCode;

    public abstract void onResult(ConnectionResult connectionResult);

    public abstract boolean isReady();

    public PendingResult(ServiceClient client, int statusCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    public final void onFinished() {
    }

    /**
     * A zero status stops here when isReady returns true; otherwise it resets state and reports
     * error code 8. A non-zero status resets state and reports that code with the PendingIntent
     * stored under pendingIntent in extras, which is null when extras is null.
     */
    @Override
    public final void onSuccess(Object result) {
        ConnectionResult connectionResult;
        if (this.statusCode == 0) {
            if (isReady()) {
                return;
            }
            ServiceClient.resetState(this.client, 1, null);
            connectionResult = new ConnectionResult(8, null);
        } else {
            ServiceClient.resetState(this.client, 1, null);
            Bundle bundle = this.extras;
            PendingIntent pendingIntent = bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null;
            connectionResult = new ConnectionResult(this.statusCode, pendingIntent);
        }
        onResult(connectionResult);
    }
}
