/*
 * Forwards rewarded-ad load outcomes to a RewardedLoadCallback: an error parcel becomes
 * onAdFailedToLoad, and onStop reports the held ad as loaded.
 */
package app.ads;

import rewarded.RewardedAdBase;
import rewarded.RewardedLoadCallback;
import ads.client.AdErrorParcel;

public final class ListenerAdapter2 extends AbstractListener {
    public final RewardedLoadCallback listener;
    public final RewardedAdBase config;

    public ListenerAdapter2(RewardedLoadCallback listener, RewardedAdBase config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public final void registerCallback(AdErrorParcel result) {
        // A null listener makes both reporting methods do nothing.
        if (this.listener != null) {
            // The error parcel is converted with toAdError before delivery.
            this.listener.onAdFailedToLoad(result.toAdError());
        }
    }

    @Override
    public final void setPlaybackState(int progress) {
    }

    @Override
    public final void onStop() {
        if (this.listener != null) {
            this.listener.onAdLoaded(this.config);
        }
    }

}
