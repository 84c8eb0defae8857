/*
 * Names each new thread from the ad type and a per-factory counter, such as "AdWorker(banner) #1"
 * and then "#2"; the atomic counter gives concurrent callers distinct numbers.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {

    public final AtomicInteger counter;
    public final String prefix;

    public AdWorkerThreadFactory(String adType) {
        this.prefix = adType;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + prefix + ") #" + this.counter.getAndIncrement());
    }

}
