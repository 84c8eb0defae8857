package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import ads.client.AdCallbackHolder;
import ads.client.AdIdSource;
import ads.client.LookbackLoadSourceContext;
import ads.client.MediaControls;
import ads.client.PaidEventListener;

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

    void setAppEventListener(AdIdSource param1);

    void setOnPaidEvent(PaidEventListener param1);

    void setAdapterExtras(Bundle param1);

    void setListener(AdListenerBinder param1);

    String getMediationAdapterClassName();

    VideoControls getAdManager();

    ObjectWrapper getMediationAdapter();

    ObjectWrapper getOverrideAdapter();

    Bundle getAdapterCreator();

    AdInfo getIcon();

    String getBody();

    List getAdSize();

    String getCta();

    String getHeadline();

    AdInfo getMediaContent();

    String getAdvertiser();

    String getPrice();

    LookbackLoadSourceContext getPaidEvent();

    double getScore();

    String getStore();

    MediaControls getEpgInfo();

    List getItems();

}  // END INTERFACE
