package app.ads;

import adcore.AdError;
import mediation.NativeMapperBase;

/** Takes a custom adapter's native ad: its mapper is kept on the wrapper and the load reported. */
public final class NativeLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;

    public NativeLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void onSuccess(NativeMapperBase mapper) {
        wrapper.nativeAdMapper = mapper;
        listener.onAdLoaded();
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
