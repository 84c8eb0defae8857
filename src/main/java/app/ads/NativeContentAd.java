package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import ads.client.VideoController;

/**
 * A native content ad across the binder (INativeContentAd): its assets, and the impression, click
 * and touch reports its view sends back. {@link NativeContentAdStub} dispatches codes 2 to 17 to
 * these members.
 */
public interface NativeContentAd extends IInterface {
    MediaInfoService getImage();

    String getHeadline();

    List getImages();

    String getBody();

    ObjectWrapper getLogo();

    String getCallToAction();

    String getAdvertiser();

    Bundle getExtras();

    void recordImpression();

    VideoController getVideoController();

    void performClick(Bundle clickInfo);

    boolean reportTouch(Bundle touchInfo);

    void updateClickMetadata(Bundle clickInfo);

    ObjectWrapper getMediaView();

    AdInfo getAdChoicesInfo();

    String getMediationAdapterClassName();
}
