/*
 * Thread factory that lets the JDK default factory create each thread, then gives it a fixed name.
 */
package app.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public FrontendThreadFactory(AnalyticsService service) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // Every thread gets this same name, so names alone cannot tell them apart.
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
