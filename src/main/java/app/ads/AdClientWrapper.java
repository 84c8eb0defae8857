/*
 * Adapts an AdServiceInterface4 client into one-to-one forwarding methods that report any failure
 * through the single checked JsonTypeException. Each method makes one client call inside its own
 * try block. The only state is the final client reference, and nothing is retried or rolled back.
 * Context arguments pass through ObjectUnwrapper.wrap on the way in. getView alone passes its
 * result through ObjectUnwrapper.unwrap on the way out, and every other argument and result
 * crosses unchanged. The wrapper itself checks no call order.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import app.ads.ObjectUnwrapper;

import java.util.List;

/**
 * Wraps an {@link AdServiceInterface4}, rethrowing every failure as {@link JsonTypeException}.
 * Contexts are passed on wrapped.
 */
public final class AdClientWrapper {

    /**
     * Set once; a null client makes every call throw JsonTypeException wrapping the
     * NullPointerException.
     */
    public final AdServiceInterface4 client;

    public AdClientWrapper(AdServiceInterface4  client) {
        // No check is made here, so a null client is only noticed when the first method is called.
        this.client = client;
    }

    /**
     * Every method follows this shape: call the client and turn any Throwable, even an Error or
     * unchecked exception, into a JsonTypeException with it as the cause, so callers catch one
     * checked type.
     */
    public void destroy()
            throws JsonTypeException {
        try {
            client.destroy();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * Only the context is wrapped; request, placement, loadCallback and callerPackage reach the
     * client as given, in the same order.
     */
    public void initializeRewardedVideo(Context context,
                AdRequestParcel request, String placement, InitCallback loadCallback,
                String callerPackage)
            throws JsonTypeException {
        try {
            client.initializeRewardedVideo(
                    ObjectUnwrapper.wrap(context),
                    request, placement, loadCallback, callerPackage);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public View getView()
            throws JsonTypeException {
        try {
            // A result that is not a View fails this cast, and that failure is also reported as
            // JsonTypeException.
            return (View) ObjectUnwrapper.unwrap(client.getView());
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The same list reference is handed to the client; this method neither copies nor checks it.
     */
    public void initialize(Context context, InitCallback signalsCallback, List<String> additionalParams)
            throws JsonTypeException {
        try {
            client.initialize(ObjectUnwrapper.wrap(context), signalsCallback, additionalParams);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public VersionInfo2 getAdapterVersion()
            throws JsonTypeException {
        try {
            // Returns whatever the client returns, including null, with no copy or check; the
            // other getters except getView behave the same way.
            return client.getAdapterVersion();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * Takes no context, unlike showRewardedAd and showAppOpenAd, which wrap theirs before
     * forwarding.
     */
    public void showVideo()
            throws JsonTypeException {
        try {
            client.showVideo();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * Seven arguments are forwarded in order and only the context is transformed. The wrap call
     * sits inside the try block, so a failure in ObjectUnwrapper.wrap is also reported as
     * JsonTypeException.
     */
    public void loadNativeAd(Context context, AdRequestParcel request, String placement, String signals, AdCallbackListener callback,
                          ParcelableRequestInfo requestInfo, List<String> additionalParams)
            throws JsonTypeException {
        try {
            client.loadNativeAd(ObjectUnwrapper.wrap(context), request, placement, signals, callback, requestInfo, additionalParams);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public void resume()
            throws JsonTypeException {
        try {
            client.resume();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * Same argument shape as loadBannerAd: context, size, request, placement, signals and
     * callback, with only the context wrapped.
     */
    public void loadInterscrollerAd(Context context, AdSizeHolder size, AdRequestParcel request, String placement, String signals,
                      AdCallbackListener callback)
            throws JsonTypeException {
        try {
            client.loadInterscrollerAd(ObjectUnwrapper.wrap(context), size, request, placement, signals, callback);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public void showRewardedAd(Context context)
            throws JsonTypeException {
        try {
            client.showRewardedAd(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public VersionInfo2 getSdkVersion()
            throws JsonTypeException {
        try {
            return client.getSdkVersion();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The client computes the boolean on each call; nothing is cached here.
     */
    public boolean isInitialized()
            throws JsonTypeException {
        try {
            return client.isInitialized();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public AdService getAdService()
            throws JsonTypeException {
        try {
            return client.getAdService();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public NativeContentAdMapperProxy getContentAdMapper()
            throws JsonTypeException {
        try {
            return client.getContentAdMapper();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public InterstitialAdContract getInterstitialContract()
            throws JsonTypeException {
        try {
            return client.getInterstitialContract();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public void loadInterstitialAd(Context context,
                    AdRequestParcel request,
                    String placement, String signals,
                    AdCallbackListener callback)
            throws JsonTypeException {
        try {
            client.loadInterstitialAd(
                    ObjectUnwrapper.wrap(context),
                    request, placement, signals, callback);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The flag is forwarded unchanged, and this class keeps no copy of the current mode.
     */
    public void setImmersiveMode(boolean isMuted)
            throws JsonTypeException {
        try {
            client.setImmersiveMode(isMuted);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * pause and resume only forward the call. The wrapper tracks no paused state, so repeated
     * calls all reach the client.
     */
    public void pause()
            throws JsonTypeException {
        try {
            client.pause();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The client's controller is returned without unwrapping, unlike the result of getView.
     */
    public ads.client.VideoController getVideoController()
            throws JsonTypeException {
        try {
            return client.getVideoController();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The only load method without a context, so nothing is wrapped and ObjectUnwrapper is not
     * involved.
     */
    public void loadWithRequest(
            AdRequestParcel request, String placement) throws JsonTypeException {
        try {
            client.loadWithRequest(request, placement);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }


    public void loadAppOpenAd(Context context, AdRequestParcel request, String placement, AdCallbackListener callback)
            throws JsonTypeException {
        try {
            client.loadAppOpenAd(ObjectUnwrapper.wrap(context), request, placement, callback);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The context is wrapped and forwarded on each call; the wrapper keeps no reference to it.
     */
    public void setActivityContext(Context context)
            throws JsonTypeException {
        try {
            client.setActivityContext(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public boolean isRewardedVideoReady()
            throws JsonTypeException {
        try {
            // As with isInitialized, failure surfaces as JsonTypeException, never as false.
            return client.isRewardedVideoReady();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * The third argument, captions, is forwarded unchanged in the client-call position that
     * placement takes in loadAppOpenAd.
     */
    public void loadRewardedAd(Context context, AdRequestParcel request, String captions,
                      AdCallbackListener callback)
            throws JsonTypeException {
        try {
            client.loadRewardedAd(ObjectUnwrapper.wrap(context), request, captions, callback);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * After the wrapped context, the IPrivacyService and the list are passed on unchanged.
     */
    public void initializeWithVideoCallback(Context context, IPrivacyService request, List<String> captions)
            throws JsonTypeException {
        try {
            client.initializeWithVideoCallback(ObjectUnwrapper.wrap(context), request, captions);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public void loadBannerAd(Context context, AdSizeHolder size, AdRequestParcel request, String captions,
                    String signals, AdCallbackListener callback)
            throws JsonTypeException {
        try {
            client.loadBannerAd(ObjectUnwrapper.wrap(context), size, request, captions, signals, callback);
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public AppInstallAdAssets getAppInstallAdAssets()
            throws JsonTypeException {
        try {
            return client.getAppInstallAdAssets();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    public void showInterstitial()
            throws JsonTypeException {
        try {
            client.showInterstitial();
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }

    /**
     * Like showRewardedAd, the context is wrapped inside the try block, so a wrap failure is
     * reported the same way as a client failure.
     */
    public void showAppOpenAd(Context context)
            throws JsonTypeException {
        try {
            client.showAppOpenAd(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new JsonTypeException(t);
        }
    }
}
