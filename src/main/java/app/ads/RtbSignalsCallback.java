package app.ads;

import ads.client.AdErrorParcel;

/**
 * The signals callback one bidding adapter is handed (ISignalsCallback): code 1 gives its signals,
 * codes 2 and 3 a failure. The first answer, or the timeout, completes the adapter's future: with
 * the adapter's signals, or with null when it gave none (SignalListTransform leaves it out).
 */
public final class RtbSignalsCallback extends SignalsCallbackStub {
    public final String adapterClassName;
    public final MediationAdapterService adapter;
    public final DelegatingFuture future;
    public boolean done;

    public RtbSignalsCallback(String adapterClassName, MediationAdapterService adapter, DelegatingFuture future) {
        this.adapterClassName = adapterClassName;
        this.adapter = adapter;
        this.future = future;
    }

    /** An adapter that could not be made gives no signals. */
    public static void reportMissing(String adapterClassName, DelegatingFuture future) {
        future.setResult(null);
    }

    private synchronized void complete(String signals) {
        if (this.done) {
            return;
        }
        this.done = true;
        this.future.setResult(signals);
    }

    /** An adapter that is not asked for signals is reported with empty ones. */
    public final void start() {
        complete("");
    }

    public final void onTimeout() {
        complete(null);
    }

    @Override
    public final void onAdShown(String signals) {
        complete(signals);
    }

    @Override
    public final void onAdFailed(String reason) {
        complete(null);
    }

    @Override
    public final void onAdDataLoaded(AdErrorParcel error) {
        complete(null);
    }
}
