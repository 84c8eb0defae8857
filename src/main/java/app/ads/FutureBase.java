package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A future made from several inputs. Once started, it hands each input's value to setResult with
 * the input's index (when it collects values) and calls onAllFuturesDone when every input is done.
 * When all must succeed, an input's failure fails it and an input's cancellation cancels it; a
 * later failure that ends nothing is logged once. Cancelling it cancels the inputs.
 */
public abstract class FutureBase extends RefCounted {
    private List futures;
    private final boolean allMustSucceed;
    private final boolean collectsValues;

    public FutureBase(List futures, boolean allMustSucceed, boolean collectsValues) {
        super(futures.size());
        this.futures = new ArrayList(futures);
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    public abstract void setResult(int index, Object value);

    public abstract void onAllFuturesDone();

    /** Drops the inputs once the future is done; subclasses drop what they collected. */
    public void releaseResults(int reason) {
        futures = null;
    }

    /** Starts listening to the inputs; the creator calls it once the future is built. */
    public final void start() {
        List inputs = futures;
        if (inputs.isEmpty()) {
            onAllFuturesDone();
            return;
        }
        for (int i = 0; i < inputs.size(); i++) {
            ListenableFuture input = (ListenableFuture) inputs.get(i);
            int index = i;
            input.addListener(() -> collect(index, input), FutureUtil.DIRECT);
        }
    }

    private void collect(int index, ListenableFuture input) {
        try {
            Object value = FutureUtil.getDone(input);
            if (collectsValues) {
                setResult(index, value);
            }
        } catch (ExecutionException e) {
            fail(e.getCause());
        } catch (CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
            }
        }
        if (decrementRemaining() == 0) {
            onAllFuturesDone();
        }
    }

    private void fail(Throwable failure) {
        if (allMustSucceed && !setException(failure) && getSeenFailures().add(failure)) {
            AdLog.warn("Input future failed after the combined future was done", failure);
        }
    }

    @Override
    protected void releaseResources() {
        List inputs = futures;
        releaseResults(0);
        if (inputs != null && isCancelled()) {
            for (Object input : inputs) {
                ((ListenableFuture) input).cancel(false);
            }
        }
    }
}
