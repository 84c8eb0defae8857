/*
 * Request factory that relies on the base class's executors and dispatcher and describes each
 * request by casting it to KeyRequest and returning its description. A request of any other type
 * fails with ClassCastException.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class SessionKeyFetcher extends BaseRequestFactory {

    public SessionKeyFetcher(
            ListeningExecutorService delegate,
            ScheduledExecutorService scheduledExecutorService,
            EventDispatcher identityValue) {
        super(delegate, scheduledExecutorService, identityValue);
    }

    /** Returns the description of the request. */
    @Override
    public final String describe(Object request) {
        return ((KeyRequest) request).getDescription();
    }
}
