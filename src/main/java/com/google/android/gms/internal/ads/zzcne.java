package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** An adapter that describes itself to the ad client after an interstitial load. */
public interface zzcne {
    Bundle getInterstitialAdapterInfo();
}
