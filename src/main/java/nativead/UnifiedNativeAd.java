package nativead;

import android.os.Bundle;

import java.util.List;

import ads.client.VideoController;

/**
 * A native ad as the app-facing ad API hands it to the app: its assets and its video controller.
 */
public abstract class UnifiedNativeAd {

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
    }

    public abstract String getHeadline();

    public abstract List<Image> getImages();

    public abstract String getBody();

    public abstract Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Bundle getExtras();

    public abstract VideoController getVideoController();
}
