/*
 * Wraps the default thread factory and renames each thread it creates with a shared prefix and a
 * running number.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 命名线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    /**
     * Starts at 1, so threads are named PlayBillingLibrary-1, -2 and so on; getAndIncrement keeps
     * names unique under concurrent calls.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(BillingClientImpl billingClient) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultThreadFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + this.threadCounter.getAndIncrement());
        return thread;
    }

}
