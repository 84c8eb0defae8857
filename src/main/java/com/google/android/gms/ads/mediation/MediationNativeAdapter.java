package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.NativeRequest;
import app.ads.mediation.LifecycleAdapter;
import mediation.NativeAdListener;

/** A mediation adapter that loads a native ad for the mediation host. */
public interface MediationNativeAdapter extends LifecycleAdapter {
    void requestNativeAd(Context context, NativeAdListener listener, Bundle serverParameters,
                         NativeRequest request, Bundle extras);
}
