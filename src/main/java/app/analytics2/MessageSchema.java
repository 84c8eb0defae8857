package app.analytics2;

import android.os.Bundle;

/**
 * Where the validation helpers hand the _err event that reports a refused event name, user
 * property or parameter (AnalyticsUtils.sendErrorEvent); the lifecycle manager keeps one as its
 * eventOriginSource.
 */
public interface MessageSchema {
    void sendEvent(String appId, String name, Bundle params);
}
