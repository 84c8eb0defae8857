package app.ads;

/**
 * Runs when the inputs of a {@link FutureChain} are done: a cancelled input cancels the built
 * future too.
 */
public final class ConverterListener implements Runnable {
    public final FutureChain chain;
    public final NamedFuture future;

    public ConverterListener(FutureChain chain, NamedFuture future) {
        this.chain = chain;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.chain.callbacks.isCancelled()) {
            this.future.cancel(true);
        }
    }
}
