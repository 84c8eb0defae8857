package rewarded;

import adcore.AdLoadCallback;

/** The app's callback for the load of a rewarded ad. */
public abstract class RewardedLoadCallback extends AdLoadCallback<RewardedAdBase> {
}
