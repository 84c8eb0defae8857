package ads.client;

import ads.Tracker;

public final class AdLoadCallbackAdapter extends AdLoadCallbackStub {
    public final Tracker tracker;
    public final Object value;

    public AdLoadCallbackAdapter(Tracker tracker2, Object value2) {
        this.tracker = tracker2;
        this.value = value2;
    }

    /**
     * Success is reported only when both a tracker and a value exist. Without a value, no callback
     * fires at all.
     */
    @Override
    public final void onLoaded() {
        if (this.tracker != null && this.value != null) {
            this.tracker.onSuccess(this.value);
        }
    }

    @Override
    public final void onLoadFailed(AdErrorParcel adErrorParcel) {
        if (this.tracker != null) {
            this.tracker.onFailure(adErrorParcel.toAdError());
        }
    }
}
