/*
 * Signal provider reporting type 45. collectSignals submits an AdapterSignalTask, built around
 * this instance, to the held AdExecutorService and returns that service's future.
 */
package app.ads;

import android.content.Context;

public final class AdapterFactory2 implements SignalProvider {
    public final AdStubHolder adInfo;
    public final AdExecutorService adapterProvider;
    public final Context context;

    public AdapterFactory2(AdStubHolder adInfo, AdExecutorService adapterProvider, Context context, byte[] adapterProvider2) {
        this.adInfo = adInfo;
        this.adapterProvider = adapterProvider;
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 45;
    }

    @Override
    public final ListenableFuture collectSignals() {
        return this.adapterProvider.submitCallable(new AdapterSignalTask(this));
    }
}
