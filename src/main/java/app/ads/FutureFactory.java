package app.ads;

import java.util.concurrent.Callable;

/**
 * Starts a request chain from a callable: the callable runs on the factory's request executor and
 * the chain is named after the given request stage.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static FutureChain create(Callable callable, Object request, BaseRequestFactory factory) {
        ListenableFuture result = BaseRequestFactory.getRequestSource(factory).submitCallable(callable);
        return factory.newSingleRequest(request, result);
    }
}
