package app.ads;

import java.util.concurrent.Executor;

/**
 * Provides the executor that runs its tasks on the main thread, through the ad client's main-looper
 * handler (the executor the adapter statuses and the services' callbacks are posted on).
 */
public final class MainExecutorFactory implements Provider3 {
    private static final MainExecutorFactory INSTANCE = new MainExecutorFactory();

    public static MainExecutorFactory instance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        Executor executor = AdUtils2.mainHandler::post;
        return executor;
    }
}
