/*
 * Copies the assets of a loaded UnifiedNativeAd into the NativeMapperBase fields that mediation
 * reads. It keeps a reference to the source ad for later view tracking.
 */
package app.ads.admob;

import nativead.NativeViewTag;
import nativead.UnifiedNativeAd;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import mediation.NativeMapperBase;

import java.util.Map;

public final class NativeAdMapper
   extends NativeMapperBase {

   public final UnifiedNativeAd nativeAd;

   public NativeAdMapper(UnifiedNativeAd nativeAd) {
      // The source ad is kept so that later trackViews calls can refer to it after construction.
      this.nativeAd = nativeAd;
      setHeadline(nativeAd.getHeadline());
      setImages(nativeAd.getImages());
      setBody(nativeAd.getBody());
      setIcon(nativeAd.getIcon());
      setCallToAction(nativeAd.getCallToAction());
      setAdvertiser(nativeAd.getAdvertiser());
      setStarRating(nativeAd.getStarRating());
      setStore(nativeAd.getStore());
      setPrice(nativeAd.getPrice());
      setExtras(nativeAd.getExtras());
      // Both override flags are set to true, which marks impression recording and click handling
      // as done by this mapper and not by the base.
      setOverrideImpressionRecording(true);
      this.setOverrideClickHandling(true);
      setVideoController(nativeAd.getVideoController());
   }

   @Override
   public final void trackViews(View view, Map<String, View> clickableAssets, Map<String, View> nonClickableAssets) {
      if (view instanceof NativeAdView) {
         NativeAdView nativeAdView = (NativeAdView) view;
         throw null;
      }
      if ((NativeViewTag) NativeViewTag.tags.get(view) != null) {
         throw null;
      }
   }
}
