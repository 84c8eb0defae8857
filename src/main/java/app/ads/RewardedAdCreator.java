package app.ads;

import android.content.Context;

/**
 * The remote creator the ad client's service locator holds for this kind of object (AdBackend).
 */
public final class RewardedAdCreator {
    /**
     * The services app's rewarded ad for the ad unit. Its creator (IRewardedAdCreator) is reached
     * through RewardedAdCreatorProxy, whose calls the tree does not show, so none is made here and
     * the caller hands on to its next way.
     */
    public static Object create(Context context, String adUnitId, RequestInfo requestInfo) {
        return null;
    }
}
