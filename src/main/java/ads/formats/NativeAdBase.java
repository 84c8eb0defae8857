package ads.formats;

import java.util.List;

import adsapi.VideoControllerHolder;
import app.nativead.AdRequest;

/**
 * A unified native ad as the app reads it: its text and rating assets, its images and main image,
 * its video controller and the extras of the network that served it. NativeAdWrapper reads each
 * from the ad's binder.
 */
public abstract class NativeAdBase {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract List<AdRequest.AdRequestCallback> getImages();

    public abstract AdRequest.AdRequestCallback getMainImage();

    public abstract VideoControllerHolder getVideoController();

    public abstract Object getExtras();
}
