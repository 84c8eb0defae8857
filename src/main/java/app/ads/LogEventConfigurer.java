package app.ads;

import android.os.Bundle;

/** {@link Configurer} that logs an ad event on the measurement service, with origin "am". */
public final class LogEventConfigurer implements Configurer {
    public final String eventName;
    public final Bundle params;

    public LogEventConfigurer(String eventName, Bundle params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void configure(RemoteService service) {
        service.logEvent("am", eventName, params);
    }
}
