/*
 * Server-side binder stub that takes an incoming transaction code, reads that call's arguments
 * from the request parcel in a fixed order, and passes them to the abstract factory methods of
 * ClientApi. Each factory's returned interface is written to the reply after a no-exception
 * marker, so the caller can rebuild it as a binder proxy. Argument order in each branch must match
 * exactly what the calling proxy writes, because values are read by position. Codes the switch
 * does not list return false and leave the reply untouched.
 */
package ads.client;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.H5AdsEventListener;
import app.ads.H5AdsEventListenerStub;
import app.ads.RequestInfo;
import app.ads.RequestInfoStub;
import app.ads.ParcelUtil;
import app.ads.ObjectWrapper;

/**
 * Subclasses supply the factory methods; this class handles only the wire format.
 */
public abstract class ClientApiStub extends BinderBase implements ClientApi {
    /**
     * target is the transaction code, source the request and dest the reply; extra is never read.
     * Returns true once a reply has been written.
     */
    @Override
    public final boolean dispatchTransaction(int target, Parcel source, Parcel dest, int extra) {
        // Holds the interface produced by whichever branch ran, for the shared reply writes after
        // the switch.
        IInterface result;
        switch (target) {
            // Banner: wrapper, ad size parcelable, a string, request info, then an int, in that
            // order.
            case 1: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                AdSizeHolder adSize = (AdSizeHolder) ParcelUtil.readParcelable(source, AdSizeHolder.CREATOR);
                String str = source.readString();
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                // This check runs only after every argument is read, so it must stay last in each
                // branch.
                ParcelUtil.enforceNoDataAvail(source);
                result = createBannerAdManager(wrapper, adSize, str, requestInfo, readInt);
                break;
            }
            // Same argument layout as case 1, routed to the interstitial factory.
            case 2: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                AdSizeHolder adSize = (AdSizeHolder) ParcelUtil.readParcelable(source, AdSizeHolder.CREATOR);
                String str = source.readString();
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createInterstitialAdManager(wrapper, adSize, str, requestInfo, readInt);
                break;
            }
            // No ad size here, so the string follows the wrapper directly.
            case 3: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                String str = source.readString();
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createAdLoaderBuilder(wrapper, str, requestInfo, readInt);
                break;
            }
            case 4:
            case 7: {
                // The wrapper is read and discarded; a null interface is always returned.
                ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(source);
                // Replies in the same shape as the other branches, so the caller still reads a
                // no-exception marker and then an interface slot.
                dest.writeNoException();
                ParcelUtil.writeStrongInterface(dest, null);
                // Returning here skips the shared reply writes after the switch, which would
                // otherwise append a second reply.
                return true;
            }
            // Two wrappers, passed to the factory in the order they were read.
            case 5: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ObjectWrapper secondWrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(source);
                result = createNativeAdViewDelegate(wrapper, secondWrapper);
                break;
            }
            // Rewarded video: wrapper, request info and an int, with no string.
            case 6: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createRewardedVideoAd(wrapper, requestInfo, readInt);
                break;
            }
            // Only a wrapper is read for the overlay.
            case 8: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(source);
                result = createAdOverlay(wrapper);
                break;
            }
            // Settings manager: a wrapper followed by an int.
            case 9: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = getMobileAdsSettingsManager(wrapper, readInt);
                break;
            }
            // Like the banner layout but without request info between the string and the int.
            case 10: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                AdSizeHolder adSize = (AdSizeHolder) ParcelUtil.readParcelable(source, AdSizeHolder.CREATOR);
                String str = source.readString();
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createSearchAdManager(wrapper, adSize, str, readInt);
                break;
            }
            // Three wrappers, read and passed in order.
            case 11: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ObjectWrapper secondWrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ObjectWrapper thirdWrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(source);
                result = createNativeAdViewHolderDelegate(wrapper, secondWrapper, thirdWrapper);
                break;
            }
            // Same layout as case 3, routed to the rewarded factory.
            case 12: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                String str = source.readString();
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createRewardedAd(wrapper, str, requestInfo, readInt);
                break;
            }
            // Same five-argument layout as cases 1 and 2.
            case 13: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                AdSizeHolder adSize = (AdSizeHolder) ParcelUtil.readParcelable(source, AdSizeHolder.CREATOR);
                String str = source.readString();
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createAppOpenAdManager(wrapper, adSize, str, requestInfo, readInt);
                break;
            }
            // Cases 14 and 15 both use case 6's layout.
            case 14: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createSignalGenerator(wrapper, requestInfo, readInt);
                break;
            }
            case 15: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                ParcelUtil.enforceNoDataAvail(source);
                result = createOutOfContextTester(wrapper, requestInfo, readInt);
                break;
            }
            // The only branch that reads a listener binder; it comes after the int, not before.
            case 16: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                RequestInfo requestInfo = RequestInfoStub.asInterface(source.readStrongBinder());
                int readInt = source.readInt();
                H5AdsEventListener listener = H5AdsEventListenerStub.asInterface(source.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(source);
                result = createH5AdManager(wrapper, requestInfo, readInt, listener);
                break;
            }
            // Unknown codes write nothing to dest.
            default:
                return false;
        }
        // The no-exception marker must come before the interface, since the caller reads them in
        // that order.
        dest.writeNoException();
        ParcelUtil.writeStrongInterface(dest, result);
        return true;
    }

    /**
     * Registers under the client API interface descriptor; the calling side must use the same
     * descriptor string for the two to pair.
     */
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }
}
