package app.ads;

import java.util.Map;

import org.json.JSONObject;

/**
 * Waits for the engine's reply to one active-view update (ActiveViewUpdater2.send) and completes
 * that update's future with the reply as JSON.
 */
public final class ActiveViewCallback implements GmsgHandler {
    public final ActiveViewUpdater2 updater;
    public final DelegatingFuture future;

    public ActiveViewCallback(ActiveViewUpdater2 updater, DelegatingFuture future) {
        this.updater = updater;
        this.future = future;
    }

    @Override
    public final void handle(Object source, Map reply) {
        future.setResult(new JSONObject(reply));
    }
}
