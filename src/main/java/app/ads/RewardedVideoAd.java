/*
 * Declares the calls on one rewarded video ad: loading and its state, showing into an activity
 * passed as an ObjectWrapper, pause, resume and destroy, listeners, and the user id and ad unit
 * settings.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import ads.client.AdMetadataListener;
import ads.client.AdViewHolder;

/** Binder interface of a rewarded video ad; {@link RewardedVideoAdStub} gives each call its code. */
public interface RewardedVideoAd extends IInterface {
    void loadAd(AdParcelable ad);

    void initialize();

    void setRewardedVideoAdListener(StateCallback listener);

    boolean isLoaded();

    void pause();

    void resume();

    void destroy();

    /**
     * The activity and callback arguments here and below are passed as ObjectWrapper handles
     * rather than as the objects themselves.
     */
    void setActivityCallback(ObjectWrapper activity);

    void showAd(ObjectWrapper activity);

    void setOnPaidEventCallback(ObjectWrapper callback);

    String getUserId();

    void setUserId(String userId);

    void setAdMetadataListener(AdMetadataListener listener);

    Bundle getAdMetadata();

    void setSkuListener(ErrorCallback listener);

    void setVideoCallback(ObjectWrapper callback);

    void setAdUnitId(String adUnitId);

    boolean isReady();

    AdViewHolder getAdInfo();

    void setImmersiveMode(boolean immersive);
}
