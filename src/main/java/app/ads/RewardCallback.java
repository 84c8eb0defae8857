package app.ads;

import android.os.IInterface;

/** The callback a rewarded ad is shown with ({@link RemoteCallbackService#setRewardListener}). */
public interface RewardCallback extends IInterface {
}
