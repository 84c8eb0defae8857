package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.zzcnd;
import com.google.android.gms.internal.ads.zzcne;

import ads.client.AdRequestParcel;
import ads.client.AdServiceLocator;
import ads.client.AdSizeHolder;
import ads.client.VideoController;
import adsapi.AdSize;
import ads.common.AdSizeFactory;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import ads.nativead.MediaListener;

import app.ads.mediation.AdapterConfig;
import app.ads.mediation.BannerRequest;
import app.ads.mediation.ContextAware;
import app.ads.mediation.CustomAdapter;
import app.ads.mediation.ImmersiveModeListener;
import app.ads.mediation.InterstitialAdapterAd;
import app.ads.mediation.InterstitialRequestParams;
import app.ads.mediation.LifecycleAdapter;
import app.ads.mediation.MediationInterstitialAd;
import app.ads.mediation.MediationRewardedAd;
import mediation.NativeMapperBase;
import app.ads.mediation.NativeRequestParams;
import app.ads.mediation.RewardedRequestParams;
import app.ads.mediation.VideoControllerProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediationAdapterWrapper extends AdapterBase {
    public final String adUnitId = "";
    /**
     * Typed as Object because one adapter may implement any mix of the legacy, CustomAdapter,
     * LifecycleAdapter and other interfaces; each method re-checks it with instanceof before
     * casting, and the order of those checks decides which path an adapter implementing several
     * interfaces takes.
     */
    public final Object adapter;
    /**
     * When non-null, getInterstitialContract wraps it in a new NativeAdViewAdapter; while it is
     * null, that method returns null.
     */
    public InterstitialAdapterAd interstitialAdapterAd;
    /**
     * Shown by setActivityContext for CustomAdapter adapters with the caller's context; that call
     * throws RemoteException while this is still null.
     */
    public MediationInterstitialAd mediationInterstitialAd;
    /**
     * Shown by both showVideo and showRewardedAd, which throw RemoteException while it is null
     * instead of calling the adapter.
     */
    public MediationRewardedAd rewardedAd;
    /**
     * Stored by initializeRewardedVideo. isInitialized reports whether it is non-null, and
     * loadAdWithExtras passes it into the RewardedCallbackWrapper it builds.
     */
    public InitCallback initCallback;
    /**
     * Context saved by initializeRewardedVideo for loadAdWithExtras and showVideo, which take no
     * context of their own; it is null until that call runs.
     */
    public ObjectWrapper context;
    public NativeMapperBase nativeAdMapper;
    /**
     * Returned, wrapped, by getView for CustomAdapter adapters, whereas legacy banner adapters are
     * asked for their view directly.
     */
    public View bannerView;
    /**
     * Replaced on every legacy native request. Only MediationNativeAdapter loads set it, so
     * CustomAdapter adapters leave it null.
     */
    public NativeAdListenerBridge nativeAdListener;

    /**
     * Either constructor accepts any adapter object. Capabilities beyond the declared parameter
     * type, such as the legacy banner or native interfaces, are detected per call rather than
     * here.
     */
    public MediationAdapterWrapper(CustomAdapter adapter) {
        this.adapter = adapter;
    }

    public MediationAdapterWrapper(LifecycleAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Prefers the max_ad_content_rating key in the server JSON over request.maxAdContentRating.
     * The request value is returned when serverParams is null or not valid JSON, or when the key
     * is absent, because getString throws JSONException for a missing key. Example:
     * {"max_ad_content_rating":"T"} yields "T", and {} yields the request's value. request must be
     * non-null even when the JSON supplies the rating, since its field is read first.
     */
    public static final String getMaxAdContentRating(String serverParams, AdRequestParcel request) {
        String adContentRating = request.maxAdContentRating;
        if (serverParams == null) {
            return adContentRating;
        }
        try {
            return new JSONObject(serverParams).getString("max_ad_content_rating");
        } catch (JSONException ignore) {
            return adContentRating;
        }
    }

    // Falls back to the emulator check when the request is not marked as a test request.
    public static final boolean isTestDevice(AdRequestParcel request) {
        // Example: flagA true returns true with no emulator check; flagA false returns true only
        // when AdUtils2.isEmulator reports true, so a physical device gives false.
        if (!request.flagA) {
            AdServiceLocator.getInstance();
            if (!AdUtils2.isEmulator()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static accessor to the wrapped adapter, so code that holds only the wrapper, such as the
     * listeners built with this, can reach it.
     */
    public static Object getAdapter(MediationAdapterWrapper wrapper) {
        return wrapper.adapter;
    }

    /**
     * Looks up the adapter's own entry in request.extras, keyed by its fully qualified class name.
     * It returns a new empty Bundle rather than null when there are no extras or no entry, so
     * CustomAdapter requests always get a Bundle. The legacy paths do the same lookup inline but
     * pass null when it is absent.
     */
    public final Bundle getClassExtras(AdRequestParcel adRequestParcel) {
        Bundle extras = adRequestParcel.extras;
        if (extras != null) {
            Bundle adapterExtras = extras.getBundle(adapter.getClass().getName());
            if (adapterExtras != null) {
                return adapterExtras;
            }
        }
        return new Bundle();
    }


    /**
     * MediationBannerAdapter is tested first, so an adapter that also implements CustomAdapter has
     * its own getBannerView used. A CustomAdapter otherwise returns the bannerView field, which
     * stays null until something assigns it. Any other adapter type logs a mismatch and throws.
     */
    @Override
    public final ObjectWrapper getView() throws RemoteException {
        Object object = this.adapter;
        if (object instanceof MediationBannerAdapter) {
            try {
                Object view = ((MediationBannerAdapter) object).getBannerView();
                return ObjectUnwrapper.wrap(view);
            } catch (Throwable e) {
                AdLog.error("", e);
                throw new RemoteException();
            }
        } else if (!(object instanceof CustomAdapter)) {
            AdLog.warn(MediationBannerAdapter.class.getCanonicalName() + " or " + CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            return ObjectUnwrapper.wrap(this.bannerView);
        }
    }

    /**
     * Returns the adapter's own Bundle when it implements zzcne. On a mismatch it only logs and
     * returns an empty Bundle, unlike the load and show methods, which throw.
     */
    @Override
    public final Bundle getInterstitialAdapterInfo() {
        Object object = this.adapter;
        if (!(object instanceof zzcne)) {
            AdLog.warn(zzcne.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            return new Bundle();
        } else {
            return ((zzcne) object).getInterstitialAdapterInfo();
        }
    }

    /**
     * Only CustomAdapter adapters support this format. The size always comes from
     * AdSizeFactory.createInterscroller with the holder's width and height, so the fluid and
     * orientation settings that loadBannerAd uses are ignored here.
     */
    @Override
    public final void loadInterscrollerAd(ObjectWrapper context, AdSizeHolder adSizeHolder, AdRequestParcel request, String serverParams, String adJson, AdCallbackListener adCallbackListener) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        }

        AdLog.info("Requesting interscroller ad from adapter.");
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            // Unlike the other load listeners, this one also receives the cast adapter as well as
            // this wrapper and the caller's listener.
            InterscrollerLoadListener interscrollerLoadListener = new InterscrollerLoadListener(this, adCallbackListener, customAdapter);
            BannerRequest bannerRequest = new BannerRequest(
                    (Context) ObjectUnwrapper.unwrap(context),
                    "",
                    buildServerParameters(serverParams, request, adJson),
                    getClassExtras(request),
                    isTestDevice(request),
                    request.location,
                    request.intB,
                    request.requestMode,
                    getMaxAdContentRating(serverParams, request),
                    AdSizeFactory.createInterscroller(adSizeHolder.width, adSizeHolder.height),
                    ""
            );
            customAdapter.loadInterscrollerAd(bannerRequest, interscrollerLoadListener);
        } catch (Exception th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }


    @Override
    public final InterstitialAdContract getInterstitialContract() {
        InterstitialAdapterAd interstitialAdapterAd = this.interstitialAdapterAd;
        // A new NativeAdViewAdapter is built on each call around the same stored ad.
        return interstitialAdapterAd != null ? new NativeAdViewAdapter(interstitialAdapterAd) : null;
    }


    /**
     * Copies each top-level key of the server JSON into the Bundle as a string through getString,
     * so non-string values are stored as their string form; for example {"id":"x","n":5} gives
     * id="x" and n="5". A null serverParams gives an empty Bundle before the adapter-specific keys
     * are added. request may be null here, but the other helpers called alongside it read request
     * fields.
     */
    public final Bundle buildServerParameters(String serverParams, AdRequestParcel request, String adJson)
            throws RemoteException {
        AdLog.info("Server parameters: " + serverParams);
        try {
            Bundle bundle = new Bundle();

            if (serverParams != null) {
                JSONObject jSONObject = new JSONObject(serverParams);
                bundle = new Bundle();
                Iterator<String> keys = jSONObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    bundle.putString(key, jSONObject.getString(key));
                }
            }

            // Only an AdMobAdapter receives adJson, which may be null from the paths that pass
            // none, and tagForChildDirectedTreatment copied from request.intB.
            if (this.adapter instanceof AdMobAdapter) {
                bundle.putString("adJson", adJson);
                if (request != null) {
                    bundle.putInt("tagForChildDirectedTreatment", request.intB);
                }
            }

            // The rating is stripped because the request objects carry it separately via
            // getMaxAdContentRating. Example: {"max_ad_content_rating":"G","k":"v"} leaves only k.
            // Removing an absent key changes nothing.
            bundle.remove("max_ad_content_rating");
            return bundle;
        } catch (Throwable th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }

    /**
     * For a MediationInterstitialAdapter, this shows the interstitial at once through
     * showInterstitial and does not use the context. For a CustomAdapter, it shows
     * mediationInterstitialAd with the unwrapped context. The legacy interface is tested first, so
     * an adapter implementing both takes the legacy path.
     */
    @Override
    public final void setActivityContext(ObjectWrapper context) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof CustomAdapter) && !(object instanceof MediationInterstitialAdapter)) {
            AdLog.warn(MediationInterstitialAdapter.class.getCanonicalName() + " or " + CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else if (object instanceof MediationInterstitialAdapter) {
            showInterstitial();
        } else {
            AdLog.info("Show interstitial ad from adapter.");
            if (this.mediationInterstitialAd == null) {
                AdLog.debug("Can not show null mediation interstitial ad.");
                throw new RemoteException();
            }

            this.mediationInterstitialAd.show((Context) ObjectUnwrapper.unwrap(context));
        }
    }

    @Override
    public final AdService getAdService() {
        // Legacy native adapters deliver their mapper through the listener stored by
        // loadNativeAd. CustomAdapter ones use the nativeAdMapper field. Either way the result
        // is null until a mapper is present.
        Object object = this.adapter;
        if (object instanceof MediationNativeAdapter) {
            NativeAdListenerBridge adListener = this.nativeAdListener;
            if (adListener != null) {
                NativeMapperBase nativeAdMapper = adListener.getNativeAdMapper();
                if (nativeAdMapper != null) {
                    // A new NativeAdMapperWrapper is built on each call around whatever mapper the
                    // listener currently holds.
                    return new NativeAdMapperWrapper(nativeAdMapper);
                }
            }
        } else if (object instanceof CustomAdapter && this.nativeAdMapper != null) {
            return new NativeAdMapperWrapper(this.nativeAdMapper);
        }

        return null;
    }

    @Override
    public final void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParams, String adJson, AdCallbackListener listener) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof MediationInterstitialAdapter) && !(object instanceof CustomAdapter)) {
            AdLog.warn(MediationInterstitialAdapter.class.getCanonicalName() + " or " + CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            AdLog.info("Requesting interstitial ad from adapter.");
            Object object2 = this.adapter;
            if (object2 instanceof MediationInterstitialAdapter) {
                try {
                    MediationInterstitialAdapter mediationAdapter = (MediationInterstitialAdapter) object2;
                    List keywords = request.keywords;
                    // A request.timestamp of -1 becomes a null Date, and any other value is used
                    // as epoch milliseconds. Keywords are copied into a HashSet, so duplicates
                    // collapse and a null list stays null.
                    InterstitialRequest interstitialRequest = new InterstitialRequest(
                            request.timestamp == -1 ? null : new Date(request.timestamp),
                            request.legacyInt,
                            keywords != null ? new HashSet<>(keywords) : null,
                            request.location,
                            isTestDevice(request),
                            request.intB,
                            request.flagB,
                            request.requestMode,
                            getMaxAdContentRating(serverParams, request)
                    );

                    // Unlike getClassExtras, this leaves the bundle null when there are no extras
                    // or no entry for the adapter's class name.
                    Bundle bundle = null;
                    if (request.extras != null) {
                        bundle = request.extras.getBundle(mediationAdapter.getClass().getName());
                    }
                    // This bridge is created for the call and not stored. Only loadNativeAd keeps
                    // its bridge for later reads.
                    mediationAdapter.requestInterstitialAd(
                            (Context) ObjectUnwrapper.unwrap(context),
                            new NativeAdListenerBridge(listener),
                            buildServerParameters(serverParams, request, adJson),
                            interstitialRequest,
                            bundle
                    );
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            } else if (object2 instanceof CustomAdapter) {
                try {
                    CustomAdapter customAdapter = (CustomAdapter) object2;
                    // The listener receives this wrapper along with the caller's listener, giving
                    // it access to the wrapper's public fields.
                    InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this, listener);
                    InterstitialRequestParams interstitialRequestParams = new InterstitialRequestParams(
                            (Context) ObjectUnwrapper.unwrap(context),
                            "",
                            buildServerParameters(serverParams, request, adJson),
                            getClassExtras(request),
                            isTestDevice(request),
                            request.location,
                            request.intB,
                            request.requestMode,
                            getMaxAdContentRating(serverParams, request),
                            this.adUnitId
                    );
                    customAdapter.loadInterstitialAd(interstitialRequestParams, interstitialLoadListener);
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            }
        }
    }

    /**
     * Legacy native adapters receive both parcelableRequestInfo and list through NativeRequest.
     * CustomAdapter adapters receive only parcelableRequestInfo, and list is not passed on.
     */
    @Override
    public final void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, String adJson, AdCallbackListener listener, ParcelableRequestInfo parcelableRequestInfo, List list) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof MediationNativeAdapter) && !(object instanceof CustomAdapter)) {
            AdLog.warn(MediationNativeAdapter.class.getCanonicalName() + " or " + CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            AdLog.info("Requesting native ad from adapter.");

            if (this.adapter instanceof MediationNativeAdapter) {
                try {
                    MediationNativeAdapter mediationAdapter = (MediationNativeAdapter) this.adapter;
                    List keywords = request.keywords;
                    // Built like the interstitial request, with -1 timestamps mapped to null and
                    // keywords deduplicated, plus the two native-specific arguments.
                    NativeRequest nativeRequest = new NativeRequest(
                            request.timestamp == -1 ? null : new Date(request.timestamp),
                            request.legacyInt,
                            keywords != null ? new HashSet<>(keywords) : null,
                            request.location,
                            isTestDevice(request),
                            request.intB,
                            parcelableRequestInfo,
                            list,
                            request.flagB,
                            request.requestMode,
                            getMaxAdContentRating(serverParameters, request)
                    );
                    Bundle bundle = request.extras != null ? request.extras.getBundle(mediationAdapter.getClass().getName()) : null;
                    // The listener is stored before the request so getAdService and getCustomAdProxy
                    // can read its mapper and media later. Each native request replaces the
                    // previous one.
                    this.nativeAdListener = new NativeAdListenerBridge(listener);
                    mediationAdapter.requestNativeAd(
                            (Context) ObjectUnwrapper.unwrap(context),
                            this.nativeAdListener,
                            buildServerParameters(serverParameters, request, adJson),
                            nativeRequest,
                            bundle
                    );
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            } else if (this.adapter instanceof CustomAdapter) {
                try {
                    CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                    // NativeLoadListener is given this wrapper, which is how a CustomAdapter
                    // native result can reach nativeAdMapper, read later by getAdService.
                    NativeLoadListener nativeLoadListener = new NativeLoadListener(this, listener);
                    NativeRequestParams nativeRequestParams = new NativeRequestParams(
                            (Context) ObjectUnwrapper.unwrap(context),
                            "",
                            buildServerParameters(serverParameters, request, adJson),
                            getClassExtras(request),
                            isTestDevice(request),
                            request.location,
                            request.intB,
                            request.requestMode,
                            getMaxAdContentRating(serverParameters, request),
                            this.adUnitId,
                            parcelableRequestInfo
                    );
                    customAdapter.loadNativeAd(nativeRequestParams, nativeLoadListener);
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            }
        }
    }

    /**
     * Does no initialization on the adapter. It records the context and callback and reports
     * success at once with the wrapped adapter. The fields are set before the callback runs, so
     * anything the callback triggers synchronously, such as loadAdWithExtras or isInitialized,
     * already sees them.
     */
    @Override
    public final void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, String serverParams, InitCallback initCallback, String adJson) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        }

        this.context = context;
        this.initCallback = initCallback;
        initCallback.onInitializationSucceeded(ObjectUnwrapper.wrap(object));
    }

    @Override
    public final void loadWithRequest(AdRequestParcel request, String serverParams) throws RemoteException {
        // Passes a null adJson, so this also ends in a rewarded load that uses the context and
        // callback from initializeRewardedVideo.
        loadAdWithExtras(request, serverParams, null);
    }

    @Override
    public final void loadBannerAd(ObjectWrapper context, AdSizeHolder adSizeHolder, AdRequestParcel request, String serverParams, String adJson, AdCallbackListener listener) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof MediationBannerAdapter) && !(object instanceof CustomAdapter)) {
            AdLog.warn(MediationBannerAdapter.class.getCanonicalName() + " or " + CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            AdLog.info("Requesting banner ad from adapter.");
            // The size is computed once before the type branch so both paths share it. When fluid
            // is true, createFluid takes only width and height; otherwise createAnchored also
            // takes orientationFlag.
            AdSize adSize = adSizeHolder.fluid
                    ? AdSizeFactory.createFluid(adSizeHolder.width, adSizeHolder.height)
                    : AdSizeFactory.createAnchored(adSizeHolder.width, adSizeHolder.height, adSizeHolder.orientationFlag);
            if (this.adapter instanceof MediationBannerAdapter) {
                try {
                    MediationBannerAdapter mediationAdapter = (MediationBannerAdapter) this.adapter;
                    List keywords = request.keywords;
                    // Legacy banner requests reuse InterstitialRequest, built the same way as in
                    // loadInterstitialAd, while the size travels as its own argument.
                    InterstitialRequest interstitialRequest = new InterstitialRequest(
                            request.timestamp == -1 ? null : new Date(request.timestamp),
                            request.legacyInt,
                            keywords != null ? new HashSet<>(keywords) : null,
                            request.location,
                            isTestDevice(request),
                            request.intB,
                            request.flagB,
                            request.requestMode,
                            getMaxAdContentRating(serverParams, request)
                    );
                    Bundle bundle = request.extras != null ? request.extras.getBundle(mediationAdapter.getClass().getName()) : null;
                    mediationAdapter.requestBannerAd(
                            (Context) ObjectUnwrapper.unwrap(context),
                            new NativeAdListenerBridge(listener),
                            buildServerParameters(serverParams, request, adJson),
                            adSize,
                            interstitialRequest,
                            bundle
                    );
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            } else if (this.adapter instanceof CustomAdapter) {
                try {
                    CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                    // BannerLoadListener receives this wrapper, which gives it access to the
                    // public bannerView field that getView later wraps for CustomAdapter adapters.
                    BannerLoadListener bannerLoadListener = new BannerLoadListener(this, listener);
                    BannerRequest bannerRequest = new BannerRequest(
                            (Context) ObjectUnwrapper.unwrap(context),
                            "",
                            buildServerParameters(serverParams, request, adJson),
                            getClassExtras(request),
                            isTestDevice(request),
                            request.location,
                            request.intB,
                            request.requestMode,
                            getMaxAdContentRating(serverParams, request),
                            adSize,
                            this.adUnitId
                    );
                    customAdapter.loadBannerAd(bannerRequest, bannerLoadListener);
                } catch (Throwable th) {
                    AdLog.error("", th);
                    throw new RemoteException();
                }
            }
        }
    }

    @Override
    public final boolean isRewardedVideoReady() {
        return false;
    }

    /**
     * Only legacy interstitial adapters can be shown here. CustomAdapter interstitials are shown
     * through setActivityContext using mediationInterstitialAd.
     */
    @Override
    public final void showInterstitial() throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof MediationInterstitialAdapter)) {
            AdLog.warn(MediationInterstitialAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            AdLog.info("Showing interstitial from adapter.");
            try {
                ((MediationInterstitialAdapter) this.adapter).showInterstitial();
            } catch (Throwable th) {
                AdLog.error("", th);
                throw new RemoteException();
            }
        }
    }

    /**
     * Returns null before any legacy native request, for CustomAdapter adapters, which never set
     * nativeAdListener, and when the media holder is not a NativeMediaViewHolder.
     */
    @Override
    public final RemoteServiceApi getCustomAdProxy() {
        NativeAdListenerBridge adListener = this.nativeAdListener;
        if (adListener != null) {
            MediaListener mediaHolder = adListener.getMediaHolder();
            if (mediaHolder instanceof NativeMediaViewHolder) {
                return ((NativeMediaViewHolder) mediaHolder).getDelegate();
            }
        }
        return null;
    }

    @Override
    public final void loadBannerAdWithoutExtras(ObjectWrapper context, AdSizeHolder adSizeHolder, AdRequestParcel request, String serverParams, AdCallbackListener listener) throws RemoteException {
        // Same as loadBannerAd with a null adJson.
        loadBannerAd(context, adSizeHolder, request, serverParams, null, listener);
    }

    @Override
    public final Bundle getBannerAdapterInfo() {
        return new Bundle();
    }

    /**
     * Mirrors getInterstitialAdapterInfo using zzcnd and its zza method. A mismatch returns an
     * empty Bundle instead of throwing.
     */
    @Override
    public final Bundle getAdapterInfo() {
        Object object = this.adapter;
        if (!(object instanceof zzcnd)) {
            AdLog.warn(zzcnd.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            return new Bundle();
        } else {
            return ((zzcnd) this.adapter).zza();
        }
    }

    /**
     * Never throws: adapter errors are logged and dropped, and an adapter that is not an
     * ImmersiveModeListener is only logged at info level.
     */
    @Override
    public final void setImmersiveMode(boolean enabled) {
        Object object = this.adapter;
        if (object instanceof ImmersiveModeListener) {
            try {
                ((ImmersiveModeListener) object).onImmersiveModeUpdated(enabled);
            } catch (Throwable th) {
                AdLog.error("", th);
            }
        } else {
            AdLog.info(ImmersiveModeListener.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
        }
    }

    @Override
    public final void showVideo() throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            // This uses the context stored by initializeRewardedVideo. showRewardedAd uses the
            // context passed in instead.
            MediationRewardedAd rewardedAd = this.rewardedAd;
            if (rewardedAd == null) {
                AdLog.debug("Can not show null mediated rewarded ad.");
                throw new RemoteException();
            } else {
                // If initializeRewardedVideo never ran, this.context is still null and is handed
                // to ObjectUnwrapper.unwrap as is.
                rewardedAd.show((Context) ObjectUnwrapper.unwrap(this.context));
            }
        }
    }

    @Override
    public final NativeContentAdMapperProxy getContentAdMapper() {
        return null;
    }

    @Override
    public final void showRewardedAd(ObjectWrapper context) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        } else {
            AdLog.info("Show rewarded ad from adapter.");
            if (this.rewardedAd == null) {
                AdLog.debug("Can not show null mediation rewarded ad.");
                throw new RemoteException();
            } else {
                this.rewardedAd.show((Context) ObjectUnwrapper.unwrap(context));
            }
        }
    }

    /**
     * The context is unwrapped before the type check. An adapter that is not ContextAware is
     * ignored with no log and no exception, unlike most other methods.
     */
    @Override
    public final void showAppOpenAd(ObjectWrapper context) {
        Context ctx = (Context) ObjectUnwrapper.unwrap(context);
        Object obj = this.adapter;
        if (obj instanceof ContextAware) {
            ((ContextAware) obj).show(ctx);
        }
    }

    /**
     * adJson is always null here, so an AdMobAdapter receives a null adJson entry.
     * RewardedLoadListener receives this wrapper, which exposes the public rewardedAd field that
     * the show methods read.
     */
    @Override
    public final void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String serverParams, AdCallbackListener listener) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();

        }

        AdLog.info("Requesting rewarded ad from adapter.");
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this, listener);
            RewardedRequestParams rewardedRequestParams = new RewardedRequestParams(
                    (Context) ObjectUnwrapper.unwrap(context),
                    "",
                    buildServerParameters(serverParams, request, null),
                    getClassExtras(request),
                    isTestDevice(request),
                    request.location,
                    request.intB,
                    request.requestMode,
                    getMaxAdContentRating(serverParams, request),
                    ""
            );
            customAdapter.loadRewardedAd(rewardedRequestParams, rewardedLoadListener);
        } catch (Exception th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }


    /**
     * Fails for every adapter by logging a warning and throwing RemoteException. CustomAdapter
     * initialization runs through initializeWithVideoCallback instead.
     */
    @Override
    public final void initialize(ObjectWrapper context, InitCallback initCallback, List list) throws RemoteException {
        AdLog.warn("Could not initialize rewarded video adapter.");
        throw new RemoteException();
    }

    @Override
    public final void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String serverParams, AdCallbackListener listener) throws RemoteException {
        // Reuses the interstitial path with a null adJson, so app-open loads need a
        // MediationInterstitialAdapter or a CustomAdapter, and a CustomAdapter receives a
        // loadInterstitialAd call.
        loadInterstitialAd(context, request, serverParams, null, listener);

    }


    /**
     * Builds the same RewardedRequestParams and listener as loadRewardedAd and differs only in the
     * adapter method it calls.
     */
    @Override
    public final void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParams, AdCallbackListener listener) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        }

        AdLog.info("Requesting rewarded interstitial ad from adapter.");

        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this, listener);
            RewardedRequestParams rewardedRequestParams = new RewardedRequestParams(
                    (Context) ObjectUnwrapper.unwrap(context),
                    "",
                    buildServerParameters(serverParams, request, null),
                    getClassExtras(request),
                    isTestDevice(request),
                    request.location,
                    request.intB,
                    request.requestMode,
                    getMaxAdContentRating(serverParams, request),
                    ""
            );
            customAdapter.loadRewardedInterstitialAd(rewardedRequestParams, rewardedLoadListener);
        } catch (Exception th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }


    @Override
    public final VideoController getVideoController() {
        // Returns null when the adapter is not a VideoControllerProvider, and also when its getter
        // throws; that error is logged, not rethrown.
        Object object = this.adapter;
        if (object instanceof VideoControllerProvider) {
            try {
                return ((VideoControllerProvider) object).getVideoController();
            } catch (Throwable th) {
                AdLog.error("", th);
                return null;
            }
        }
        return null;
    }

    /**
     * destroy, resume and pause share one pattern: they do nothing for adapters that are not
     * LifecycleAdapter instances and turn an adapter exception into RemoteException after logging
     * it.
     */
    @Override
    public final void destroy() throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof LifecycleAdapter)) {
            return;
        }
        try {
            ((LifecycleAdapter) object).onDestroy();
        } catch (Throwable th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }

    /**
     * A mismatch throws RemoteException here without the usual warning log. Each list element must
     * be a BundleParcel, or the cast throws ClassCastException, which propagates as is. A null
     * list throws NullPointerException in the loop.
     */
    @Override
    public final void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService privacyService, List list) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            throw new RemoteException();
        } else {
            // InitListener receives this wrapper and the privacy service. The adapter reports
            // initialization results through it, not through the InitCallback field.
            InitListener initListener = new InitListener(this, privacyService);
            ArrayList arrayList = new ArrayList();

            for (Object obj : list) {
                BundleParcel bundleParcel = (BundleParcel) obj;
                AdFormat adFormat;
                // Unknown keys map to null and are skipped. Example: keys "banner", "video" and
                // "native" produce configs for BANNER and NATIVE only. A null key makes the string
                // switch throw NullPointerException.
                switch (bundleParcel.key) {
                    case "banner":
                        adFormat = AdFormat.BANNER;
                        break;
                    case "interstitial":
                        adFormat = AdFormat.INTERSTITIAL;
                        break;
                    case "native":
                        adFormat = AdFormat.NATIVE;
                        break;
                    case "rewarded":
                        adFormat = AdFormat.REWARDED;
                        break;
                    case "rewarded_interstitial":
                        adFormat = AdFormat.REWARDED_INTERSTITIAL;
                        break;
                    default:
                        adFormat = null;
                }

                if (adFormat != null) {
                    // Each config keeps the parcel's extras for its format, and the list order
                    // follows the input order of the accepted keys.
                    arrayList.add(new AdapterConfig(adFormat, bundleParcel.extras));
                }
            }

            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            Context ctx = (Context) ObjectUnwrapper.unwrap(context);
            customAdapter.initialize(ctx, initListener, arrayList);
        }
    }

    @Override
    public final void resume() throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof LifecycleAdapter)) {
            return;
        }

        try {
            ((LifecycleAdapter) object).onResume();
        } catch (Throwable th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }

    @Override
    public final VersionInfo2 getAdapterVersion() {
        Object object = this.adapter;
        // Both version getters return null for any adapter that is not a CustomAdapter, rather
        // than throwing as the load methods do.
        return !(object instanceof CustomAdapter) ? null : ((CustomAdapter) object).getVersionInfo();
    }

    @Override
    public final VersionInfo2 getSdkVersion() {
        Object object = this.adapter;
        return !(object instanceof CustomAdapter) ? null : ((CustomAdapter) object).getSDKVersionInfo();
    }

    /**
     * Loads a rewarded ad through loadRewardedAd using the context and init callback saved by
     * initializeRewardedVideo. adJson goes unused because loadRewardedAd always builds its
     * parameters with a null adJson. Results go to a RewardedCallbackWrapper built from the
     * adapter and stored callback, not to a caller-supplied listener.
     */
    @Override
    public final void loadAdWithExtras(AdRequestParcel request, String serverParams, String adJson) throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        }

        loadRewardedAd(
                this.context,
                request,
                serverParams,
                new RewardedCallbackWrapper((CustomAdapter) object, this.initCallback)
        );
    }

    @Override
    public final AppInstallAdAssets getAppInstallAdAssets() {
        return null;
    }

    /**
     * True once initializeRewardedVideo has stored a callback. Non-CustomAdapter adapters throw
     * rather than returning false.
     */
    @Override
    public final boolean isInitialized() throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof CustomAdapter)) {
            AdLog.warn(CustomAdapter.class.getCanonicalName() + " #009 Class mismatch: " + this.adapter.getClass().getCanonicalName());
            throw new RemoteException();
        }

        return this.initCallback != null;
    }

    /**
     * Same pattern as destroy and resume, forwarding to onPause.
     */
    @Override
    public final void pause() throws RemoteException {
        Object object = this.adapter;
        if (!(object instanceof LifecycleAdapter)) {
            return;
        }

        try {
            ((LifecycleAdapter) object).onPause();
        } catch (Throwable th) {
            AdLog.error("", th);
            throw new RemoteException();
        }
    }

}
