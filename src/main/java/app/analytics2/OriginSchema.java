package app.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * The lifecycle manager's sink for error events: on the client side they are logged as the app's
 * own automatic events; an app id belongs to the service side.
 */
public final class OriginSchema implements MessageSchema {
    public final MeasurementManager owner;

    public OriginSchema(MeasurementManager owner) {
        this.owner = owner;
    }

    @Override
    public final void sendEvent(String appId, String name, Bundle params) {
        if (!TextUtils.isEmpty(appId)) {
            MeasurementManager2.unexpectedClientCall();
        }
        owner.logEventNow("auto", name, params);
    }
}
