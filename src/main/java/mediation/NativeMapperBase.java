/*
 * Holds the assets of one native ad in public fields that final setters fill; each setter stores
 * its argument without checks, so nulls are kept. trackViews is the only method a subclass can
 * override.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import ads.client.VideoController;
import nativead.UnifiedNativeAd;

/**
 * The assets of a native ad as an adapter hands them to the mediation host, with whether the
 * adapter records impressions and handles clicks itself.
 */
public abstract class NativeMapperBase {
    public String headline;
    public List<UnifiedNativeAd.Image> images;
    public String body;
    public UnifiedNativeAd.Image icon;
    public String callToAction;
    public String advertiser;
    /**
     * Boxed, so an ad with no rating can leave it null.
     */
    public Double starRating;
    public String store;
    public String price;
    /**
     * Starts as an empty Bundle, so it is non-null until setExtras replaces it, possibly with
     * null.
     */
    public Bundle extras = new Bundle();
    /**
     * Both flags stay false until the adapter sets them.
     */
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    /**
     * Null until setVideoController is called.
     */
    public VideoController videoController;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through here.
     */
    public final void setImages(List<UnifiedNativeAd.Image> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(UnifiedNativeAd.Image icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setExtras(Bundle extras) {
        // Replaces the default empty Bundle rather than merging into it.
        this.extras = extras;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /** Called with the view the ad is shown in; the base tracks nothing. */
    public void trackViews(View view, Map<String, View> clickableAssets, Map<String, View> nonClickableAssets) {
    }
}
