/*
 * Unpacks incoming binder transactions for the mediation adapter interface and calls the matching
 * abstract adapter method. dispatchTransaction reads each argument from the parcel in a fixed
 * order for each transaction code. It turns binders into interfaces: a context wrapper, a listener
 * through readListener, or a callback or privacy service. A call that returns a value writes the
 * no-exception header and the value, then returns at once. Void calls break to a shared header
 * write after the switch, and unknown codes return false.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;

/**
 * Binder side of {@link AdServiceInterface4} (IMediationAdapter): reads each call in the order
 * {@link MediationAdapterProxy} writes it under the same code, and writes the result back.
 */
public abstract class AdapterBase extends BinderBase implements AdServiceInterface4 {

    public AdapterBase() {
        // Registers the interface descriptor with the binder base.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    /** A binder of this process is the listener itself; any other is reached through the proxy. */
    static AdCallbackListener readListener(Parcel data) {
        IBinder binder = data.readStrongBinder();
        // A null binder gives a null listener, so the load methods can be handed null.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the binder lives in this process, so
        // no proxy is involved. Otherwise the proxy wraps the binder and marshals each callback.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        return local instanceof AdCallbackListener ? (AdCallbackListener) local : new MediationAdapterListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ObjectWrapper context;
        AdRequestParcel request;
        AdSizeHolder size;
        // Arguments must be read in exactly the order they were written. Reading one out of place
        // shifts every later read of the same transaction.
        switch (code) {
            case 1:
            case 6:
            case 35:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Banner codes read the size before the request. The other load codes read the
                // request right after the context.
                size = ParcelUtil.readParcelable(data, AdSizeHolder.CREATOR);
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                String adUnit = data.readString();
                // Code 1 reads the listener right after the ad unit, while codes 6 and 35 read one
                // more string first. That is why the listener is read inside each branch.
                if (code == 1) {
                    loadBannerAdWithoutExtras(context, size, request, adUnit, readListener(data));
                } else if (code == 6) {
                    loadBannerAd(context, size, request, adUnit, data.readString(), readListener(data));
                } else {
                    loadInterscrollerAd(context, size, request, adUnit, data.readString(), readListener(data));
                }
                break;
            case 2:
                // Value-returning codes write the no-exception header themselves and return early.
                // Returning skips the shared write after the switch, which would otherwise put a
                // second header in the reply.
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, getView());
                return true;
            case 4:
                destroy();
                break;
            case 5:
                showInterstitial();
                break;
            case 7:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                loadInterstitialAd(context, request, data.readString(), data.readString(), readListener(data));
                break;
            case 8:
                resume();
                break;
            case 9:
                showVideo();
                break;
            case 10:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                String unit = data.readString();
                // The callback binder sits between the ad unit and a trailing string, so the last
                // readString comes after it.
                InitCallback callback = RewardedVideoAdListenerStub.asInterface(data.readStrongBinder());
                initializeRewardedVideo(context, request, unit, callback, data.readString());
                break;
            case 11:
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                loadWithRequest(request, data.readString());
                break;
            case 12:
                pause();
                break;
            case 13:
            case 22:
                boolean result = code == 13 ? isRewardedVideoReady() : isInitialized();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, result);
                return true;
            case 14:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                String nativeUnit = data.readString();
                String params = data.readString();
                AdCallbackListener listener = readListener(data);
                // Native loads read the listener before the request info and read a string list
                // last.
                ParcelableRequestInfo info = ParcelUtil.readParcelable(data, ParcelableRequestInfo.CREATOR);
                loadNativeAd(context, request, nativeUnit, params, listener, info, data.createStringArrayList());
                break;
            case 15:
            case 16:
            case 24:
            case 26:
            case 27:
            case 36:
                // One branch serves six getters, and the code picks which one runs; for example,
                // 26 calls getVideoController. The chosen interface is written as a strong binder.
                IInterface made = code == 15 ? getAppInstallAdAssets() : code == 16 ? getContentAdMapper()
                        : code == 24 ? getCustomAdProxy() : code == 26 ? getVideoController()
                        : code == 27 ? getAdService() : getInterstitialContract();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, made);
                return true;
            case 17:
            case 18:
            case 19:
                // Codes 17, 18 and 19 each produce a Bundle, which is written as a parcelable.
                Bundle bundle = code == 17 ? getBannerAdapterInfo() : code == 18 ? getInterstitialAdapterInfo() : getAdapterInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, bundle);
                return true;
            case 20:
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                loadAdWithExtras(request, data.readString(), data.readString());
                break;
            case 21:
            case 30:
            case 37:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                if (code == 21) {
                    setActivityContext(context);
                } else if (code == 30) {
                    showRewardedAd(context);
                } else {
                    showAppOpenAd(context);
                }
                break;
            case 23:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                InitCallback initCallback = RewardedVideoAdListenerStub.asInterface(data.readStrongBinder());
                initialize(context, initCallback, data.createStringArrayList());
                break;
            case 25:
                setImmersiveMode(ParcelUtil.readBoolean(data));
                break;
            case 28:
            case 29:
            case 32:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                request = ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR);
                String loadUnit = data.readString();
                AdCallbackListener loadListener = readListener(data);
                if (code == 28) {
                    loadAppOpenAd(context, request, loadUnit, loadListener);
                } else if (code == 29) {
                    loadRewardedInterstitialAd(context, request, loadUnit, loadListener);
                } else {
                    loadRewardedAd(context, request, loadUnit, loadListener);
                }
                break;
            case 31:
                context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The initialization callback is only ever handed in by this process.
                IBinder service = data.readStrongBinder();
                // queryLocalInterface returns null for a binder from another process, so such a
                // caller is handed a null service rather than a proxy.
                IPrivacyService privacyService = service == null ? null
                        : (IPrivacyService) service.queryLocalInterface("app.ads.IPrivacyService");
                initializeWithVideoCallback(context, privacyService, data.createTypedArrayList(BundleParcel.CREATOR));
                break;
            case 33:
            case 34:
                // Code 33 gives the SDK version and code 34 the adapter's own version, both
                // written as parcelables.
                VersionInfo2 version = code == 33 ? getSdkVersion() : getAdapterVersion();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, version);
                return true;
            default:
                // False tells the binder layer that this code was not handled here.
                return false;
        }
        // Void calls reach this point only after the adapter method returns; an exception thrown
        // by it propagates and skips this write.
        reply.writeNoException();
        return true;
    }
}
