package ads.client;

import adcore.AdLoadCallback;

public final class AdLoadCallbackAdapter extends AdLoadCallbackStub {
    public final AdLoadCallback tracker;
    public final Object value;

    public AdLoadCallbackAdapter(AdLoadCallback tracker2, Object value2) {
        this.tracker = tracker2;
        this.value = value2;
    }

    /**
     * Success is reported only when both a tracker and a value exist. Without a value, no callback
     * fires at all.
     */
    @Override
    public final void onAdLoaded() {
        if (this.tracker != null && this.value != null) {
            this.tracker.onAdLoaded(this.value);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        if (this.tracker != null) {
            this.tracker.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }
}
