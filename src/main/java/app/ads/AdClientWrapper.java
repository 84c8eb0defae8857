package app.ads;

import android.content.Context;
import android.view.View;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import app.ads.ObjectUnwrapper;

import java.util.List;

/**
 * Wraps an {@link AdServiceInterface4}, rethrowing every failure as {@link RemoteException}.
 * Contexts are passed on wrapped.
 */
public final class AdClientWrapper {

    /**
     * Set once; a null client makes every call throw RemoteException wrapping the
     * NullPointerException.
     */
    public final AdServiceInterface4 client;

    public AdClientWrapper(AdServiceInterface4  client) {
        this.client = client;
    }

    /**
     * Every method follows this shape: call the client and turn any Throwable, even an Error or
     * unchecked exception, into a RemoteException with it as the cause, so callers catch one
     * checked type.
     */
    public void destroy()
            throws RemoteException {
        try {
            client.destroy();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void loadAd(Context context,
                AdRequestParcel request, String placement, InitCallback loadCallback,
                String callerPackage)
            throws RemoteException {
        try {
            // Contexts are wrapped with ObjectUnwrapper.wrap before they reach the client; other
            // arguments pass through unchanged.
            client.loadAd(
                    ObjectUnwrapper.wrap(context),
                    request, null, loadCallback, callerPackage);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public View getView()
            throws RemoteException {
        try {
            // A result that is not a View fails this cast, and that failure is also reported as
            // RemoteException.
            return (View) ObjectUnwrapper.unwrap(client.getView());
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void collectSignals(Context context, InitCallback signalsCallback, List<String> additionalParams)
            throws RemoteException {
        try {
            client.collectSignals(ObjectUnwrapper.wrap(context), signalsCallback, additionalParams);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public VersionInfo2 getVersionInfo()
            throws RemoteException {
        try {
            // Results are returned as the client gives them, without checks, so a null reaches the
            // caller.
            return client.getVersionInfo();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void stop()
            throws RemoteException {
        try {
            client.stop();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void loadInterstitial(Context context, AdRequestParcel request, String placement, String signals, AdCallbackListener callback,
                          ParcelableRequestInfo requestInfo, List<String> additionalParams)
            throws RemoteException {
        try {
            // Placement and signals are both Strings, so passing them in swapped order would still
            // compile; keep the client's order.
            client.loadInterstitial(ObjectUnwrapper.wrap(context), request, placement, signals, callback, requestInfo, additionalParams);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void resume()
            throws RemoteException {
        try {
            client.resume();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void loadRewarded(Context context, AdSizeHolder size, AdRequestParcel request, String placement, String signals,
                      AdCallbackListener callback)
            throws RemoteException {
        try {
            // Same order rule: size comes before the request, then placement and signals.
            client.loadRewarded(ObjectUnwrapper.wrap(context), size, request, placement, signals, callback);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void initialize(Context context)
            throws RemoteException {
        try {
            client.initialize(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public VersionInfo2 getSdkVersion()
            throws RemoteException {
        try {
            return client.getSdkVersion();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public boolean isReady()
            throws RemoteException {
        try {
            // A failed check throws rather than returning false, so callers must handle both a
            // false result and an exception.
            return client.isReady();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public AdService getSettings()
            throws RemoteException {
        try {
            return client.getSettings();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public NativeContentAdMapperProxy getPublisherSettings()
            throws RemoteException {
        try {
            return client.getPublisherSettings();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public InterstitialAdContract getSignalsInfo()
            throws RemoteException {
        try {
            return client.getSignalsInfo();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void loadNative(Context context,
                    AdRequestParcel request,
                    String placement, String signals,
                    AdCallbackListener callback)
            throws RemoteException {
        try {
            client.loadNative(
                    ObjectUnwrapper.wrap(context),
                    request, placement, signals, callback);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void setMuted(boolean isMuted)
            throws RemoteException {
        try {
            client.setMuted(isMuted);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void release()
            throws RemoteException {
        try {
            // A failure while releasing still throws; the wrapper holds no state of its own that
            // would need undoing.
            client.release();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public ads.client.VideoController getAppInfo()
            throws RemoteException {
        try {
            return client.getAppInfo();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void setAdUnit(
            AdRequestParcel request, String placement) throws RemoteException {
        try {
            // No Context here, so nothing is wrapped.
            client.setAdUnit(request, placement);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }


    public void loadAppOpen(Context context, AdRequestParcel request, String placement, AdCallbackListener callback)
            throws RemoteException {
        try {
            client.loadAppOpen(ObjectUnwrapper.wrap(context), request, placement, callback);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void setConfig(Context context)
            throws RemoteException {
        try {
            client.setConfig(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public boolean isLoaded()
            throws RemoteException {
        try {
            // As with isReady, failure surfaces as RemoteException, never as false.
            return client.isLoaded();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void showRewarded(Context context, AdRequestParcel request, String captions,
                      AdCallbackListener callback)
            throws RemoteException {
        try {
            client.showRewarded(ObjectUnwrapper.wrap(context), request, captions, callback);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void setTargeting(Context context, IPrivacyService request, List<String> captions)
            throws RemoteException {
        try {
            client.setTargeting(ObjectUnwrapper.wrap(context), request, captions);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void loadBanner(Context context, AdSizeHolder size, AdRequestParcel request, String captions,
                    String signals, AdCallbackListener callback)
            throws RemoteException {
        try {
            // Captions and signals are both Strings, so a swap here would go unnoticed by the
            // compiler.
            client.loadBanner(ObjectUnwrapper.wrap(context), size, request, captions, signals, callback);
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public AppInstallAdAssets getAdConfig()
            throws RemoteException {
        try {
            return client.getAdConfig();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void startTracking()
            throws RemoteException {
        try {
            client.startTracking();
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }

    public void disable(Context context)
            throws RemoteException {
        try {
            client.disable(ObjectUnwrapper.wrap(context));
        } catch (Throwable t) {
            throw new RemoteException(t);
        }
    }
}
