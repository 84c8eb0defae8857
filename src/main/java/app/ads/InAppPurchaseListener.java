package app.ads;

import android.os.IInterface;

/**
 * A binder interface an ad manager takes (InterstitialAdManager, BaseAdView); nothing in the
 * client calls it yet.
 */
public interface InAppPurchaseListener extends IInterface {
}
