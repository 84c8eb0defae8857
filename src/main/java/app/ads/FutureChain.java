package app.ads;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Immutable builder that chains operations onto a {@link ListenableFuture} and reports the
 * outcome through a {@link NamedFuture}.
 *
 * <p>Every builder-style method returns a new instance; the current one is never modified.
 */
public final class FutureChain {
    /** The owning factory providing configuration and executors. */
    public final BaseRequestFactory factory;
    /** The input handed to the factory when the chain is built or completed. */
    public final Object input;
    /** An explicit name for the built future. When null, the factory describes the input instead. */
    public final String name;
    /** Future that gets a listener attached when the chain is built. */
    public final ListenableFuture callbacks;
    public final List listeners;
    /** The future produced by the chained operations. */
    public final ListenableFuture future;

    /**
     * Stores the references as given; nothing is copied or checked, so the listeners list and the
     * futures are shared with every chain derived from this one.
     */
    public FutureChain(BaseRequestFactory factory, Object input, String name,
                       ListenableFuture callbacks, List listeners, ListenableFuture future) {
        this.factory = factory;
        this.input = input;
        this.name = name;
        this.callbacks = callbacks;
        this.listeners = listeners;
        this.future = future;
    }

    /** Same as the main constructor, but the given name is ignored and left unset. */
    public FutureChain(BaseRequestFactory factory, Object input, String name,
                       ListenableFuture callbacks, List listeners, ListenableFuture future, FutureChainKey key) {
        // Both the name argument and the key are dropped. The chain starts unnamed, so build falls
        // back to factory.describe(input) unless named is called later.
        this(factory, input, null, callbacks, listeners, future);
    }

    /**
     * Transforms the chain with a {@link ConstantFunction} wrapping the given future, on the
     * utility executor.
     */
    public final FutureChain thenReturn(ListenableFuture next) {
        // Runs on the utility executor, not on the factory's executor that transformSync uses.
        return transform(new ConstantFunction(next), AdExecutors.utilityExecutor);
    }

    /**
     * Limits the chained future to the given timeout, using the factory's scheduler.
     *
     * @param timeout
     *     The amount of time to wait.
     * @param unit
     *     The unit of {@code timeout}.
     * @return The new chain.
     */
    public final FutureChain withTimeout(long timeout, TimeUnit unit) {
        // Only the future is replaced; input, name, callbacks and listeners carry over unchanged.
        return new FutureChain(
            factory,
            input,
            name,
            callbacks,
            listeners,
            FutureUtil.withTimeout(future, timeout, unit, BaseRequestFactory.getScheduler(factory)));
    }

    /**
     * Renames this future chain.
     *
     * @param name
     *     The new name.
     * @return The renamed chain.
     */
    public final FutureChain named(String name) {
        return new FutureChain(factory, input, name, callbacks, listeners, future);
    }

    /**
     * Builds the {@link NamedFuture} for this chain, registers it with the factory and attaches the
     * chain's listeners.
     *
     * @return The built future.
     */
    public final NamedFuture build() {
        // A null name is resolved here, at build time, so a chain renamed after withTimeout or
        // transform still gets the latest name.
        NamedFuture namedFuture = new NamedFuture(input, name == null ? factory.describe(input) : name, future);
        // Registration happens before any listener is attached, so the listener factory sees the
        // future before a converter or failure callback can run for it.
        BaseRequestFactory.getListenerFactory(factory).onStart(namedFuture);

        // This listener goes on callbacks, not on the built future, and runs whenever callbacks
        // completes.
        callbacks.addListener(new ConverterListener(this, namedFuture), AdExecutors.utilityExecutor);

        // The failure callback is attached to the built future itself, after registration.
        FutureUtil.addCallback(
            namedFuture, new OnFailureListener(this, namedFuture), AdExecutors.utilityExecutor);
        return namedFuture;
    }

    /**
     * Applies the function to the chained future on the given executor.
     *
     * @param function
     *     The transformation to apply.
     * @param executor
     *     The executor that runs the transformation.
     * @return The new chain.
     */
    public final FutureChain transform(Function function, Executor executor) {
        // The current future is wrapped, not changed, so earlier chains still hold the
        // untransformed future.
        return new FutureChain(factory, input, name, callbacks, listeners, FutureUtil.transform(future, function, executor));
    }

    /**
     * Handles failures of the given exception type with the given function, on the factory's
     * executor.
     *
     * @param exceptionClass
     *     The exception type to catch.
     * @param fallback
     *     The function that handles the exception.
     * @return The new chain.
     */
    public final FutureChain catching(Class exceptionClass, Function fallback) {
        // The fallback runs on the factory's executor, not on the utility executor used by
        // thenReturn and build.
        return new FutureChain(
            factory, input, name, callbacks, listeners, FutureUtil.catching(future, exceptionClass, fallback, BaseRequestFactory.getRequestSource(factory)));
    }

    /**
     * Applies the function to the chained future on the factory's executor.
     *
     * @param function
     *     The transformation to apply.
     * @return The new chain.
     */
    public final FutureChain transformSync(Function function) {
        return transform(function, BaseRequestFactory.getRequestSource(factory));
    }

    /**
     * Wraps the encoder in a {@link ConverterAdapter} and applies it on the factory's executor.
     *
     * @param encoder
     *     The encoder to apply.
     * @return The new chain.
     */
    public final FutureChain onFailure(ObjectEncoder encoder) {
        // This adds a transformation step through transformSync on the factory's executor; no
        // failure callback is attached here.
        return transformSync(new ConverterAdapter(encoder));
    }

    /**
     * Builds this chain and hands the built future together with the given value to the factory.
     *
     * @param value
     *     The value passed to the factory.
     * @return The chain created by the factory.
     */
    public final FutureChain setValue(Object value) {
        // Each call builds and registers a new NamedFuture and attaches its listeners again, so
        // calling setValue twice on one chain registers twice.
        NamedFuture namedFuture = build();
        return factory.newSingleRequest(value, namedFuture);
    }
}
