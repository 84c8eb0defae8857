package app.ads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** One worker thread, started when there is work and ended after ten idle seconds. */
public final class LightweightExecutor extends ThreadPoolExecutor {
    public LightweightExecutor() {
        super(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new AdWorkerThreadFactory("Lightweight"));
        allowCoreThreadTimeOut(true);
    }
}
