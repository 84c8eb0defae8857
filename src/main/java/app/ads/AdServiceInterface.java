package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import ads.client.AdCallbackHolder;
import ads.client.AdStateHolder;
import ads.client.AdViewHolder;
import ads.client.PaidEventListener;
import ads.client.VideoController;

/**
 * Generic ad service interface definition.
 */
public interface AdServiceInterface extends IInterface {
    void initialize();

    void destroy();

    boolean isLoading();

    boolean loadAd(Bundle param1);

    boolean isReady();

    void pause();

    void resume();

    void setCallback(AdCallbackHolder param1);

    void recordImpression(Bundle impressionData);

    void setAppEventListener(AdStateHolder param1);

    void setOnPaidEvent(PaidEventListener param1);

    void setAdapterExtras(Bundle param1);

    void setListener(AdListenerBinder param1);

    String getMediationId();

    VideoController getAdManager();

    ObjectWrapper getMediationAdapter();

    ObjectWrapper getOverrideAdapter();

    Bundle getExtras();

    AdInfo getIcon();

    String getBody();

    List getAdapterList();

    String getCategory();

    String getHeadline();

    MediaInfoService getMediaContent();

    String getAdvertiser();

    String getPrice();

    AdViewHolder getAdSize();

    double getStarRating();

    String getStore();

    VideoController getVideoController();

    List getImages();

}  // END INTERFACE
