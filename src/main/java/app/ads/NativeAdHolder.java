/*
 * Holds the assets of one native ad: text, images, views, a video controller and up to three web
 * views. They are filled either by a static factory reading a remote mapper or through the
 * setters. Each factory does all of its mapper reads inside one try block, so a RemoteException on
 * any read drops the whole ad and returns null. Text assets live in a string map under fixed keys,
 * and the named getters read them back from it. Every instance method except getImage is
 * synchronized on the holder, and destroy() tears down the web views and releases most references.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import java.util.Collections;
import java.util.List;
import ads.client.AdFormatInfo;
import ads.client.VideoController;
import app.util.ValueMap;

public final class NativeAdHolder {
    public String adMediator;
    public String customTemplateId;
    public Bundle extras;
    /**
     * Format code: 1 from fromContentAd, 2 from fromAppInstallAdMapped, 6 from anything built by
     * create, and 0 until one of these or setAdType sets it.
     */
    public int adType;
    /**
     * Only setMediaView writes this field; the factories put the mapper's media view into
     * imageView and its store or secondary view into secondaryView.
     */
    public View mediaView;
    public View imageView;
    /**
     * These web views belong to the holder, and destroy() destroys each one before releasing it.
     */
    public AdWebView primaryAd;
    public AdWebView secondaryAd;
    public AdWebView thirdPartyAd;
    public MediaInfoService icon;
    public AdFormatInfo adFormatInfo;
    public AdInfo adInfo;
    public MediaInfoService imageSource;
    public ObjectWrapper impressionRef;
    public ObjectWrapper logoRef;
    public VideoController videoController;
    public View secondaryView;
    /**
     * fromContentAssets passes -1.0 here because content mappers supply no rating; a holder never
     * given a rating reads 0.0.
     */
    public double starRating;
    public float mediaScale;
    /**
     * putAsset and setCustomAsset remove the key when given null rather than storing null. So a
     * missing asset and a cleared one both read back as null.
     */
    public final ValueMap customAssets = new ValueMap();
    public final ValueMap stringAssets = new ValueMap();
    /**
     * Starts as an empty list, and destroy() leaves it as it is, so it is null only if
     * setExtraList was given null.
     */
    public List extraList = Collections.emptyList();
    /**
     * Raw list from the mapper; getImage uses only its first element, and only when that element
     * is an IBinder.
     */
    public List images;

    /**
     * A null controller gives null, so factories can pass mapper results straight through. Only
     * fromUnifiedAd supplies a non-null service.
     */
    public static VideoControllerWrapper wrapMapper(VideoController videoController, AdService adService) {
        return videoController == null ? null : new VideoControllerWrapper(videoController, adService);
    }

    /**
     * Builds a type-1 holder field by field instead of through create, so no store, price, rating,
     * icon or media scale is set. The mapper getters land in differently named fields:
     * getAdChoicesInfo becomes the wrapped video controller, getLogo becomes adInfo, getStore
     * becomes secondaryView, getIcon becomes logoRef and getVideoController becomes imageSource.
     */
    public static NativeAdHolder fromContentAd(NativeContentAdMapperProxy mapperProxy) {
        try {
            // Every mapper read happens before the holder is created, so a failed read never
            // leaves a partly filled holder behind.
            VideoControllerWrapper videoController = wrapMapper(mapperProxy.getAdChoicesInfo(), null);
            AdInfo adInfo = mapperProxy.getLogo();
            View view = (View)unwrapRef(mapperProxy.getMediaView());
            String headline = mapperProxy.getHeadline();
            List images = mapperProxy.getImages();
            String body = mapperProxy.getBody();
            Bundle extras = mapperProxy.getExtras();
            String callToAction = mapperProxy.getCallToAction();
            View secondaryView = (View)unwrapRef(mapperProxy.getStore());
            ObjectWrapper logoRef = mapperProxy.getIcon();
            String advertiser = mapperProxy.getAdvertiser();
            MediaInfoService imageSource = mapperProxy.getVideoController();
            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            nativeAdHolder.adType = 1;
            nativeAdHolder.videoController = videoController;
            nativeAdHolder.adInfo = adInfo;
            nativeAdHolder.imageView = view;
            nativeAdHolder.putAsset("headline", headline);
            nativeAdHolder.images = images;
            nativeAdHolder.putAsset("body", body);
            nativeAdHolder.extras = extras;
            nativeAdHolder.putAsset("call_to_action", callToAction);
            nativeAdHolder.secondaryView = secondaryView;
            nativeAdHolder.logoRef = logoRef;
            nativeAdHolder.putAsset("advertiser", advertiser);
            nativeAdHolder.imageSource = imageSource;
            return nativeAdHolder;
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad from content ad mapper", e);
            return null;
        }
    }

    /**
     * Makes the same mapper reads as fromContentAd but builds through create. That gives type 6,
     * no store or price, a rating of -1.0 and a media scale of 0, and here getVideoController
     * fills icon rather than imageSource.
     */
    public static NativeAdHolder fromContentAssets(NativeContentAdMapperProxy mapperProxy) {
        try {
            return create(wrapMapper(mapperProxy.getAdChoicesInfo(), null), mapperProxy.getLogo(),
                          (View)unwrapRef(mapperProxy.getMediaView()), mapperProxy.getHeadline(), mapperProxy.getImages(),
                          mapperProxy.getBody(), mapperProxy.getExtras(), mapperProxy.getCallToAction(),
                          (View)unwrapRef(mapperProxy.getStore()), mapperProxy.getIcon(), null, null, -1.0,
                          mapperProxy.getVideoController(), mapperProxy.getAdvertiser(), 0.0F);
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from content ad mapper", e);
            return null;
        }
    }

    /**
     * The factories cast this result to View; a wrapper holding any other type would throw
     * ClassCastException, which the RemoteException handlers do not catch.
     */
    public static Object unwrapRef(ObjectWrapper wrappedRef) {
        return wrappedRef == null ? null : ObjectUnwrapper.unwrap(wrappedRef);
    }

    /**
     * Shared builder for type-6 holders, run on a new holder that no other thread can see yet.
     * Text arguments go through putAsset, so a null headline, body, call to action, store, price
     * or advertiser leaves that key absent. The view argument fills imageView and the mediaView
     * argument fills secondaryView.
     */
    public static NativeAdHolder create(VideoController videoController, AdInfo adInfo, View view,
                                        String headline, List images, String body, Bundle extras,
                                        String callToAction, View mediaView, ObjectWrapper logoRef,
                                        String store, String price, double starRating,
                                        MediaInfoService icon, String advertiser, float mediaScale) {

        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        nativeAdHolder.adType = 6;
        nativeAdHolder.videoController = videoController;
        nativeAdHolder.adInfo = adInfo;
        nativeAdHolder.imageView = view;
        nativeAdHolder.putAsset("headline", headline);
        nativeAdHolder.images = images;
        nativeAdHolder.putAsset("body", body);
        nativeAdHolder.extras = extras;
        nativeAdHolder.putAsset("call_to_action", callToAction);
        nativeAdHolder.secondaryView = mediaView;
        nativeAdHolder.logoRef = logoRef;
        nativeAdHolder.putAsset("store", store);
        nativeAdHolder.putAsset("price", price);
        nativeAdHolder.starRating = starRating;
        nativeAdHolder.icon = icon;
        nativeAdHolder.putAsset("advertiser", advertiser);
        nativeAdHolder.setMediaScale(mediaScale);
        return nativeAdHolder;
    }

    /**
     * Type-6 holder from app-install assets; the advertiser is passed as null, so no advertiser
     * key is stored, and the media scale is 0.
     */
    public static NativeAdHolder fromAppInstallAd(AppInstallAdAssets assets) {
        try {
            return create(wrapMapper(assets.getVideoController(), null), assets.getAdInfo(),
                          (View)unwrapRef(assets.getMediaView()), assets.getHeadline(), assets.getImages(),
                          assets.getBody(), assets.getExtras(), assets.getCallToAction(),
                          (View)unwrapRef(assets.getSecondaryView()), assets.getLogoRef(), assets.getStore(), assets.getPrice(),
                          assets.getStarRating(), assets.getIcon(), null, 0.0F);
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from app install ad mapper", e);
            return null;
        }
    }

    /**
     * Type-2 variant of fromAppInstallAd built field by field. It never sets advertiser or media
     * scale, so mediaScale keeps its default of 0.
     */
    public static NativeAdHolder fromAppInstallAdMapped(AppInstallAdAssets assets) {
        try {
            VideoControllerWrapper videoController = wrapMapper(assets.getVideoController(), null);
            AdInfo adInfo = assets.getAdInfo();
            View view = (View)unwrapRef(assets.getMediaView());
            String headline = assets.getHeadline();
            List images = assets.getImages();
            String body = assets.getBody();
            Bundle extras = assets.getExtras();
            String callToAction = assets.getCallToAction();
            View secondaryView = (View)unwrapRef(assets.getSecondaryView());
            ObjectWrapper logoRef = assets.getLogoRef();
            String store = assets.getStore();
            String price = assets.getPrice();
            double starRating = assets.getStarRating();
            MediaInfoService icon = assets.getIcon();
            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            nativeAdHolder.adType = 2;
            nativeAdHolder.videoController = videoController;
            nativeAdHolder.adInfo = adInfo;
            nativeAdHolder.imageView = view;
            nativeAdHolder.putAsset("headline", headline);
            nativeAdHolder.images = images;
            nativeAdHolder.putAsset("body", body);
            nativeAdHolder.extras = extras;
            nativeAdHolder.putAsset("call_to_action", callToAction);
            nativeAdHolder.secondaryView = secondaryView;
            nativeAdHolder.logoRef = logoRef;
            nativeAdHolder.putAsset("store", store);
            nativeAdHolder.putAsset("price", price);
            nativeAdHolder.starRating = starRating;
            nativeAdHolder.icon = icon;
            return nativeAdHolder;
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad from app install ad mapper", e);
            return null;
        }
    }

    /**
     * Only this factory hands the service to wrapMapper and fills every create argument from the
     * mapper, including advertiser and media scale.
     */
    public static NativeAdHolder fromUnifiedAd(AdService adService) {
        try {
            return create(wrapMapper(adService.getVideoController(), adService), adService.getAdInfo(),
                          (View)unwrapRef(adService.getMediaView()), adService.getHeadline(), adService.getImages(),
                          adService.getBody(), adService.getExtras(), adService.getCallToAction(),
                          (View)unwrapRef(adService.getSecondaryView()), adService.getLogo(), adService.getStore(),
                          adService.getPrice(), adService.getStarRating(), adService.getIcon(),
                          adService.getAdvertiser(), adService.getMediaScale());
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from unified ad mapper", e);
            return null;
        }
    }

    /**
     * All setters and getters lock the holder, so a value written on one thread is seen by a
     * reader on another thread that takes the same lock.
     */
    public final synchronized void setPrimaryAd(AdWebView adWebView) {
        this.primaryAd = adWebView;
    }

    public final synchronized void setSecondaryAd(AdWebView adWebView) {
        this.secondaryAd = adWebView;
    }

    public final synchronized void setThirdPartyAd(AdWebView adWebView) {
        this.thirdPartyAd = adWebView;
    }

    public final synchronized void setAdFormatInfo(AdFormatInfo adFormatInfo) {
        this.adFormatInfo = adFormatInfo;
    }

    public final synchronized void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public final synchronized void setImageSource(MediaInfoService imageInterface) {
        this.imageSource = imageInterface;
    }

    public final synchronized void setImpressionRef(ObjectWrapper objectWrapper) {
        this.impressionRef = objectWrapper;
    }

    public final synchronized void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public final synchronized void setSecondaryView(View view) {
        this.secondaryView = view;
    }

    public final synchronized void setStarRating(double d) {
        this.starRating = d;
    }

    public final synchronized void setMediaScale(float f) {
        this.mediaScale = f;
    }

    public final synchronized void setIcon(MediaInfoService imageInterface) {
        this.icon = imageInterface;
    }

    public final synchronized void setAdType(int adType) {
        this.adType = adType;
    }

    public final synchronized void setMediaView(View view) {
        this.mediaView = view;
    }

    public final synchronized void setMediationAdapter(String adMediationAdapterClassName) {
        this.adMediator = adMediationAdapterClassName;
    }

    public final synchronized void setCustomTemplateId(String customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    public final synchronized void setImages(List list) {
        this.images = list;
    }

    /**
     * Example: putAsset("price", null) removes "price", and getPrice() then returns null, exactly
     * as if the price was never set.
     */
    public final synchronized void putAsset(String key, String value) {
        if (value == null) {
            this.stringAssets.remove(key);
        } else {
            this.stringAssets.put(key, value);
        }
    }

    public final synchronized void setCustomAsset(String key, AdAsset value) {
        if (value == null) {
            this.customAssets.remove(key);
        } else {
            this.customAssets.put(key, value);
        }
    }

    public final synchronized void setExtraList(List list) {
        this.extraList = list;
    }

    /**
     * Unchecked cast: putAsset stores only Strings, but a non-String put into the map returned by
     * getStringAssets would throw here.
     */
    public final synchronized String getAsset(String key) {
        return (String) this.stringAssets.get(key);
    }

    public final synchronized String getAdvertiser() {
        return this.getAsset("advertiser");
    }

    /**
     * Returns the live map, not a copy, so changes made through it skip putAsset's null handling
     * and the holder's lock.
     */
    public final synchronized ValueMap getCustomAssets() {
        return this.customAssets;
    }

    public final synchronized String getStore() {
        return this.getAsset("store");
    }

    public final synchronized String getCallToAction() {
        return this.getAsset("call_to_action");
    }

    public final synchronized String getPrice() {
        return this.getAsset("price");
    }

    public final synchronized double getStarRating() {
        return this.starRating;
    }

    // The first entry of the image list, if it is a binder, is the main image.
    public final MediaInfoService getImage() {
        // Not synchronized; reading the field once into a local keeps the emptiness check and
        // get(0) on the same list even if setImages runs meanwhile.
        List images = this.images;
        if (images != null && !images.isEmpty()) {
            Object object = images.get(0);
            if (object instanceof IBinder) {
                return ImageBinderFactory.asInterface((IBinder) object);
            }
        }
        return null;
    }

    /**
     * Returns the live map, so callers share the same entries that the getters below read.
     */
    public final synchronized ValueMap getStringAssets() {
        return this.stringAssets;
    }

    public final synchronized String getHeadline() {
        return this.getAsset("headline");
    }

    public final synchronized List getImages() {
        return this.images;
    }

    public final synchronized String getBody() {
        return this.getAsset("body");
    }

    /**
     * Creates an empty Bundle on first use, so callers never get null; every caller after that
     * shares the same Bundle and can change it.
     */
    public final synchronized Bundle getExtras() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        return this.extras;
    }

    public final synchronized View getMediaView() {
        return this.mediaView;
    }

    public final synchronized View getSecondaryView() {
        return this.secondaryView;
    }

    public final synchronized View getImageView() {
        return this.imageView;
    }

    public final synchronized String getMediationAdapter() {
        return this.adMediator;
    }

    public final synchronized String getCustomTemplateId() {
        return this.customTemplateId;
    }

    public final synchronized ObjectWrapper getLogoRef() {
        return this.logoRef;
    }

    public final synchronized VideoController getVideoController() {
        return this.videoController;
    }

    public final synchronized int getAdType() {
        return this.adType;
    }

    public final synchronized AdInfo getAdInfo() {
        return this.adInfo;
    }

    public final synchronized float getMediaScale() {
        return this.mediaScale;
    }

    public final synchronized ObjectWrapper getImpressionRef() {
        return this.impressionRef;
    }

    public final synchronized AdWebView getPrimaryAd() {
        return this.primaryAd;
    }

    public final synchronized AdWebView getSecondaryAd() {
        return this.secondaryAd;
    }

    public final synchronized AdWebView getThirdPartyAd() {
        return this.thirdPartyAd;
    }

    public final synchronized AdFormatInfo getAdFormatInfo() {
        return this.adFormatInfo;
    }

    public final synchronized MediaInfoService getIcon() {
        return this.icon;
    }

    public final synchronized MediaInfoService getImageSource() {
        return this.imageSource;
    }

    /**
     * Each web view is destroyed before its field is cleared. adType, starRating, mediaScale,
     * customTemplateId, adFormatInfo and extraList are not reset, so a destroyed holder still
     * reports its type and rating.
     */
    public final synchronized void destroy() {
        if (this.primaryAd != null) {
            this.primaryAd.destroy();
            this.primaryAd = null;
        }
        if (this.secondaryAd != null) {
            this.secondaryAd.destroy();
            this.secondaryAd = null;
        }
        if (this.thirdPartyAd != null) {
            this.thirdPartyAd.destroy();
            this.thirdPartyAd = null;
        }
        this.impressionRef = null;
        this.customAssets.clear();
        this.stringAssets.clear();
        this.videoController = null;
        this.adInfo = null;
        this.imageView = null;
        this.images = null;
        // After this, the next getExtras call creates a fresh empty Bundle.
        this.extras = null;
        this.secondaryView = null;
        this.mediaView = null;
        this.logoRef = null;
        this.icon = null;
        this.imageSource = null;
        this.adMediator = null;
    }

    public final synchronized List getExtraList() {
        return this.extraList;
    }
}
