/*
 * Base for request factories that share an executor, a scheduler and a listener factory.
 * Subclasses supply describe. The two factory methods wrap one or several futures into request
 * objects that keep a reference back to this factory, and the static accessors let those objects
 * read its executor, scheduler and listener factory.
 */
package app.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseRequestFactory {
    /**
     * One shared, already completed future with a null result, returned by getNullFuture.
     */
    public static final ListenableFuture NULL_FUTURE = FutureUtil.immediateFuture(null);
    public final ListeningExecutorService requestSource;
    public final ScheduledExecutorService scheduler;
    public final ResultListener2 listenerFactory;

    public BaseRequestFactory(ListeningExecutorService requestSource,
            ScheduledExecutorService scheduler, ResultListener2 listenerFactory) {
        this.requestSource = requestSource;
        this.scheduler = scheduler;
        this.listenerFactory = listenerFactory;
    }

    public final FutureChain newSingleRequest(Object request, ListenableFuture block) {
        List list = Collections.singletonList(block);
        // The single future is passed both on its own and as a one-element list.
        return new FutureChain(this, request, null, block, list, block, null);
    }

    public final CombinedRequest newCombinedRequest(Object request, ListenableFuture ... blocks) {
        // Arrays.asList gives a fixed-size view backed by the varargs array, with no copy.
        List list = Arrays.asList(blocks);
        return new CombinedRequest(this, request, list, null);
    }

    public abstract String describe(Object obj);

    public static ListenableFuture getNullFuture() {
        return NULL_FUTURE;
    }

    public static ScheduledExecutorService getScheduler(BaseRequestFactory factory) {
        return factory.scheduler;
    }

    public static ResultListener2 getListenerFactory(BaseRequestFactory factory) {
        return factory.listenerFactory;
    }

    public static ListeningExecutorService getRequestSource(BaseRequestFactory factory) {
        return factory.requestSource;
    }
}
