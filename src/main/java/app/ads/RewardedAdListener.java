/*
 * Tracks a full-screen ad's showing state and reports screen names and reward events through
 * FirebaseAnalyticsBridge. onPrepare computes the screen name that onAdOpened later applies.
 * onAdOpened and onClosed toggle the tracker's showing flag, and onEvent logs rewards.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

public final class RewardedAdListener implements AdEventListener, AdStateListener {

    public final AdStateTracker callback;
    public final AdFormat adType;
    public final Context context;
    public final View view;
    public final FirebaseAnalyticsBridge bridge;
    /**
     * Stays null until onPrepare runs for an ad that is not app-open.
     */
    public String screenName;

    public RewardedAdListener(AdStateTracker callback, Context context, FirebaseAnalyticsBridge bridge, View view, AdFormat adType) {
        this.callback = callback;
        this.context = context;
        this.bridge = bridge;
        this.view = view;
        this.adType = adType;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onPrepare() {
        // App-open ads keep a null screen name, so onAdOpened skips setting one.
        if (this.adType == AdFormat.APP_OPEN) return;

        this.screenName =
                this.bridge.getCurrentScreenName(this.context);
        String string =
                this.adType == AdFormat.REWARD_BASED_VIDEO_AD ? "/Rewarded" : "/Interstitial";
        // String.valueOf turns a null name into "null". A screen "Home" on a rewarded ad gives
        // "Home/Rewarded", and no name gives "null/Rewarded".
        this.screenName = String.valueOf(this.screenName).concat(string);
    }

    @Override
    public final void onClosed() {
        this.callback.setShowing(false);
    }

    @Override
    public final void onEvent(VersionedService reward, String string, String string2) {
        // Nothing is logged while Firebase is disabled for this context.
        if (!this.bridge.isFirebaseEnabled(this.context)) return;

        try {
            this.bridge.logRewardEvent(
                    this.context,
                    this.bridge.generateEventId(this.context),
                    this.callback.getId(),
                    reward.getType(),
                    reward.getAmount());
        } catch (RemoteException remoteException) {
            // The reward then goes unreported; the exception is only logged as a warning.
            AdLog.warn("Remote Exception to get reward item.", remoteException);
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onAdOpened() {
        View view = this.view;
        // The screen name is set only when there is both a view and a prepared name, but showing
        // is set to true either way.
        if (view != null && this.screenName != null) {
            this.bridge.setScreenName(view.getContext(), this.screenName);
        }
        this.callback.setShowing(true);
    }

    @Override
    public final void onLoaded() {
    }
}
