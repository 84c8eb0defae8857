package app.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import ads.ServiceLocator;

/**
 * Handles the creative's "/logScionEvent" message: logs the "eventName" event with its "eventId"
 * and every other parameter as an extra, through the analytics bridge.
 */
public final class ScionEventLogger implements GmsgHandler {
    public final Context context;

    public ScionEventLogger(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object source, Map params) {
        String name = (String) params.get("eventName");
        if (name == null) {
            AdLog.warn("Event name missing from a logScionEvent GMSG.");
            return;
        }
        Bundle extras = new Bundle();
        for (Object key : params.keySet()) {
            if (!"eventName".equals(key) && !"eventId".equals(key)) {
                extras.putString((String) key, (String) params.get(key));
            }
        }
        ServiceLocator.getTextEncoder().logEvent(context, name, (String) params.get("eventId"), extras);
    }
}
