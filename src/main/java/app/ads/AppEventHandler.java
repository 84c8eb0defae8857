package app.ads;

import java.util.Map;

/**
 * Handles the creative's "/appEvent" message: hands the event's name and its info to the app-event
 * listener.
 */
public final class AppEventHandler implements GmsgHandler {
    public final MessageListener listener;

    public AppEventHandler(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(Object source, Map params) {
        String name = (String) params.get("name");
        if (name == null) {
            AdLog.warn("App event with no name parameter.");
            return;
        }
        listener.onMessage(name, (String) params.get("info"));
    }
}
