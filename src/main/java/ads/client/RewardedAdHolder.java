package ads.client;

import android.os.Bundle;

import app.ads.AdEventCallback;
import app.ads.ObjectWrapper;
import app.ads.RewardCallback;
import app.ads.RewardItem;
import app.ads.RewardedAdBase;
import app.ads.ServiceCallback;
import app.ads.VerificationOptionsParcel;

/**
 * The local rewarded ad of an app that has neither the ad client nor the services app: it loads
 * and shows nothing, and answers null, false or an empty Bundle.
 */
public final class RewardedAdHolder extends RewardedAdBase {
    @Override public void setAdListener(AdEventCallback callback) { }
    @Override public String getResponseId() { return null; }
    @Override public RewardItem getRewardItem() { return null; }
    @Override public AdViewHolder getResponseInfo() { return null; }
    @Override public boolean isLoaded() { return false; }
    @Override public Bundle getAdMetadata() { return new Bundle(); }
    @Override public void setServerSideVerificationCallback(AdMetadataListener listener) { }
    @Override public void onAdMetadataChanged(VerificationOptionsParcel options) { }
    @Override public void setPaidEventListener(AdCallbackHolder listener) { }
    @Override public void setImmersiveMode(boolean enabled) { }
    @Override public void setRewardListener(RewardCallback callback) { }
    @Override public void show(ObjectWrapper activity, boolean immersiveMode) { }
    @Override public void showDefault(ObjectWrapper activity) { }
    @Override public void loadAd(AdRequestParcel request, ServiceCallback callback) { }
    @Override public void loadAdDefault(AdRequestParcel request, ServiceCallback callback) { }
}
