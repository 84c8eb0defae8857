package app.ads;

import adcore.AdError;

/** Takes what a custom adapter loaded for the wrapper; each format keeps its ad on the wrapper, and a failure is reported the same way for all. */
public abstract class CustomAdapterLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;

    protected CustomAdapterLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
