package app.ads;

import java.util.concurrent.CancellationException;

/**
 * Tells the listener of a {@link FutureChain}'s factory how the built future ended: success,
 * cancellation, or an error with its cause.
 */
public final class OnFailureListener implements ResultListener {
    public final FutureChain chain;
    public final NamedFuture future;

    public OnFailureListener(FutureChain chain, NamedFuture future) {
        this.chain = chain;
        this.future = future;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseRequestFactory.getListenerFactory(this.chain.factory).onSuccess(this.future);
    }

    @Override
    public final void onFailure(Throwable error) {
        ResultListener2 listener = BaseRequestFactory.getListenerFactory(this.chain.factory);
        if (error instanceof CancellationException) {
            listener.onCancel(this.future);
        } else {
            listener.onError(this.future, error);
        }
    }
}
