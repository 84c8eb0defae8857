/*
 * Turns the listener events of a custom adapter's rewarded ad into calls on an InitCallback. Each
 * call carries the adapter wrapped as an ObjectWrapper, so the receiver can tell which adapter
 * spoke. Events that have a counterpart on the callback are forwarded at once; the others are
 * accepted and dropped.
 */
package app.ads;

import android.os.IBinder;

import ads.client.AdErrorParcel;
import app.ads.mediation.CustomAdapter;

/**
 * Hands the events of a custom adapter's rewarded ad, loaded through the rewarded-video path, on
 * to that path's callback, with the adapter as their source.
 */
public final class RewardedCallbackWrapper implements AdCallbackListener {
    public final CustomAdapter adapter;
    public final InitCallback callback;

    public RewardedCallbackWrapper(CustomAdapter adapter, InitCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    /**
     * Makes a new wrapper of the adapter on each event instead of holding one; every forwarded
     * call passes through here.
     */
    private ObjectWrapper source() {
        return ObjectUnwrapper.wrap(adapter);
    }

    @Override public void onAdLoaded() { callback.onAdLoaded(source()); }
    @Override public void onAdFailedToLoad(int code) { callback.onInitializationFailed(source(), code); }
    /**
     * The message is dropped, so both failure events reach the callback as the same
     * onInitializationFailed call with only the code.
     */
    @Override public void onAdFailedWithMessage(int code, String message) { callback.onInitializationFailed(source(), code); }
    @Override public void onAdOpened() { callback.onAdOpened(source()); }
    @Override public void onAdClosed() { callback.onAdClosed(source()); }
    @Override public void onAdLeftApplication() { callback.onAdLeftApplication(source()); }
    @Override public void onVideoStarted() { callback.onVideoStarted(source()); }
    @Override public void onVideoCompleted() { callback.onVideoCompleted(source()); }
    @Override public void onVideoComplete() { callback.onComplete(source()); }
    @Override public void onAdImpression() { callback.onInitializationSucceeded(source()); }
    @Override public void onAdError(int code) { callback.onProgress(source(), code); }
    /**
     * The reward's name and version become the RewardItem's two constructor arguments, in that
     * order.
     */
    @Override public void onRewarded(VersionedService reward) {
        callback.onRewarded(source(), new RewardItem(reward.getName(), reward.getVersion()));
    }
    /**
     * From here down, the events have no counterpart on the callback and are ignored.
     */
    @Override public void onAdRequest() { }
    @Override public void onAdExpired() { }
    @Override public void onAppEvent(String name, String data) { }
    @Override public void onAdShown(ShowInfo info, String unused) { }
    @Override public void onVideoPlay(String placementId) { }
    @Override public void onViewableImpression(AdErrorParcel error) { }
    @Override public void onAdMetadata(AdMetadata metadata) { }
    @Override public void onAdSkipped() { }
    @Override public void onAdDismissed(AdErrorParcel errorParcel) { }
    /**
     * Returns null rather than a binder.
     */
    @Override public IBinder asBinder() { return null; }
}
