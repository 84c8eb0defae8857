package ads.client;

import android.os.IInterface;

/**
 * Told how a load ended (IAdLoadCallback): code 1 loaded, code 2 failed with the error.
 *
 * @see AdLoadCallbackProxy
 */
public interface AdLoadCallback extends IInterface {
    void onAdLoaded();

    void onAdFailedToLoad(AdErrorParcel error);
}
