/*
 * Names threads "AdWorker(prefix) #n", counting n from 1 for each factory. The AtomicInteger keeps
 * the numbers unique under concurrent calls; with prefix Loader the names are #1, #2 and so on.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final String prefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AdWorker(" + prefix + ") #" + threadCount.getAndIncrement());
    }
}
