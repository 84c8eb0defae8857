/*
 * Adapts a mediated native ad to NativeAdBase by splitting the work between two collaborators.
 * Metadata getters such as headline, body, images, icon, rating, extras and ad options all read
 * from the NativeAdHolder. View wrapping, impressions, clicks, refresh checks and state restore go
 * to the MediationView. The ad unit id is the only value this class holds itself.
 */
package app.ads;

import android.os.Bundle;

import app.ads.AdInfo;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

import java.util.List;

public final class NativeAdWrapper2 extends NativeAdBase {
    public final NativeAdHolder adData;
    public final String adUnitId;
    public final MediationView mediationView;

    /**
     * The two collaborators are stored as given; later calls go straight to them without any
     * checks here.
     */
    public NativeAdWrapper2(String str, MediationView mediationNativeAdContent, NativeAdHolder mediationNativeAdMetadata) {
        this.adUnitId = str;
        this.mediationView = mediationNativeAdContent;
        this.adData = mediationNativeAdMetadata;
    }

    @Override
    public final String getAdvertiser() {
        return this.adData.getAdvertiser();
    }

    @Override
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final List<Object> getImages() {
        return this.adData.getImages();
    }

    @Override
    public final ImageAsset getIcon() {
        return this.adData.getIcon();
    }

    @Override
    public final String getBody() {
        return this.adData.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.adData.getCallToAction();
    }

    @Override
    public final String getPrice() {
        return this.adData.getPrice();
    }

    @Override
    public final String getHeadline() {
        return this.adData.getHeadline();
    }

    @Override
    public final double getStarRating() {
        // The rating is whatever the holder reports; no range is enforced here.
        return this.adData.getStarRating();
    }

    @Override
    public final ObjectWrapper getWrappedView() {
        // The view itself is wrapped on each call, unlike getLogoRef, which returns the holder's
        // ready-made wrapper.
        return ObjectUnwrapper.wrap(this.mediationView);
    }

    @Override
    public final ObjectWrapper getLogoRef() {
        return this.adData.getLogoRef();
    }

    @Override
    public final AdInfo getAdInfo() {
        return this.adData.getAdInfo();
    }

    @Override
    public final Bundle getExtras() {
        return this.adData.getExtras();
    }

    @Override
    public final void recordImpression() {
        // Impressions are recorded through the view, not the metadata holder.
        this.mediationView.trackImpression();
    }

    @Override
    public final boolean shouldRefresh(Bundle bundle) {
        // The refresh decision rests entirely on the view's isReady check for the given bundle.
        return this.mediationView.isReady(bundle);
    }

    @Override
    public final void trackClick(Bundle bundle) {
        // The bundle is passed through unchanged to the view.
        this.mediationView.trackClick(bundle);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        this.mediationView.restore(bundle);
    }

    @Override
    public final AdOptionsInfo getAdOptions() {
        return this.adData.getAdOptions();
    }
}
