package app.ads;

import mediation.NativeMapperBase;

/** Takes a custom adapter's native ad: its mapper is kept on the wrapper and the load reported. */
public final class NativeLoadListener extends CustomAdapterLoadListener {
    public NativeLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        super(wrapper, listener);
    }

    public void onSuccess(NativeMapperBase mapper) {
        wrapper.nativeAdMapper = mapper;
        listener.onAdLoaded();
    }
}
