/*
 * Serves IUnifiedNativeAd binder transactions by mapping each code from 2 to 32 onto one abstract
 * method. Codes outside that range, including 1, return false. Cases that take arguments read them
 * from the request parcel and check it is fully consumed before calling the method. Every handled
 * case writes the no-exception header after the method returns and then any result. Interfaces go
 * out through writeStrongInterface, booleans through writeBoolean and bundles as parcelables built
 * with Bundle.CREATOR.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import ads.client.AdCallbackBase;
import ads.client.AdCallbackHolder;
import ads.client.AdStateHolder;
import ads.client.AppEventListenerStub;
import ads.client.PaidEventListener;
import ads.client.PaidEventListenerStub;

/** Binder stub that dispatches incoming native ad transactions to the matching methods. */
public abstract class UnifiedNativeAdStub extends BinderBase implements AdServiceInterface {

	/**
	 * The descriptor passed up must match the one callers use for this interface.
	 */
	public UnifiedNativeAdStub() {
		super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		boolean value;
		IInterface icon;
		List adapterList;
		IInterface adManager;
		IInterface mediaContent;
		Bundle bundle;
		IInterface videoController;
		IInterface adSize;
		double starRating;
		// The case numbers are the protocol shared with the calling side, so renumbering or
		// reusing one breaks callers that send the old codes.
		switch (i) {
			case 2:
				String mediationId = getMediationId();
				// The header follows the call, so an exception from getMediationId leaves the
				// method before anything is written to the reply.
				parcel2.writeNoException();
				parcel2.writeString(mediationId);
				return true;
			case 3:
				List images = getImages();
				parcel2.writeNoException();
				// Parcel.writeList throws a RuntimeException if any element is of a type it cannot
				// write.
				parcel2.writeList(images);
				return true;
			case 4:
				String category = getCategory();
				parcel2.writeNoException();
				parcel2.writeString(category);
				return true;
			case 5:
				mediaContent = getMediaContent();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, mediaContent);
				return true;
			case 6:
				String headline = getHeadline();
				parcel2.writeNoException();
				parcel2.writeString(headline);
				return true;
			case 7:
				String body = getBody();
				parcel2.writeNoException();
				parcel2.writeString(body);
				return true;
			case 8:
				starRating = getStarRating();
				parcel2.writeNoException();
				// The rating goes out as a double, so the reading side must read a double in the
				// same position.
				parcel2.writeDouble(starRating);
				return true;
			case 9:
				String store = getStore();
				parcel2.writeNoException();
				parcel2.writeString(store);
				return true;
			case 10:
				String price = getPrice();
				parcel2.writeNoException();
				parcel2.writeString(price);
				return true;
			case 11:
				adManager = getAdManager();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, adManager);
				return true;
			case 12:
				String advertiser = getAdvertiser();
				parcel2.writeNoException();
				parcel2.writeString(advertiser);
				return true;
			case 13:
				// The destroy reply carries only the header.
				destroy();
				parcel2.writeNoException();
				return true;
			case 14:
				icon = getIcon();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, icon);
				return true;
			case 15:
				// Cases 15, 16 and 17 share the read, check and call pattern; only loadAd sends
				// back a boolean result.
				bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
				ParcelUtil.enforceNoDataAvail(parcel);
				setAdapterExtras(bundle);
				parcel2.writeNoException();
				return true;
			case 16:
				bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
				ParcelUtil.enforceNoDataAvail(parcel);
				value = loadAd(bundle);
				parcel2.writeNoException();
				ParcelUtil.writeBoolean(parcel2, value);
				return true;
			case 17:
				bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
				ParcelUtil.enforceNoDataAvail(parcel);
				recordImpression(bundle);
				parcel2.writeNoException();
				return true;
			case 18:
				// The adSize local is reused for cases 18, 19 and 31, each holding the result of a
				// different getter.
				adSize = getOverrideAdapter();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, adSize);
				return true;
			case 19:
				adSize = getMediationAdapter();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, adSize);
				return true;
			case 20:
				Bundle extras = getExtras();
				parcel2.writeNoException();
				ParcelUtil.writeParcelable(parcel2, extras);
				return true;
			case 21:
				IBinder readStrongBinder = parcel.readStrongBinder();
				AdListenerBinder clickListener;
				// A null binder gives a null listener. An in-process IUnconfirmedClickListener is
				// used as is, and any other binder is wrapped in ClickConfirmationListenerProxy.
				if (readStrongBinder == null) {
					clickListener = null;
				} else {
					icon =
							readStrongBinder.queryLocalInterface(
									"com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
					if (icon instanceof AdListenerBinder) {
						clickListener = (AdListenerBinder) icon;
					} else {
						clickListener = new ClickConfirmationListenerProxy(readStrongBinder);
					}
				}
				ParcelUtil.enforceNoDataAvail(parcel);
				setListener(clickListener);
				parcel2.writeNoException();
				return true;
			case 22:
				resume();
				parcel2.writeNoException();
				return true;
			case 23:
				adapterList = getAdapterList();
				parcel2.writeNoException();
				parcel2.writeList(adapterList);
				return true;
			case 24:
				value = isReady();
				parcel2.writeNoException();
				ParcelUtil.writeBoolean(parcel2, value);
				return true;
			case 25:
				// The asInterface helpers handle the null, in-process and proxy cases for these
				// listener binders.
				AdStateHolder appEventListener =
						AppEventListenerStub.asInterface(
								parcel.readStrongBinder());
				ParcelUtil.enforceNoDataAvail(parcel);
				setAppEventListener(appEventListener);
				parcel2.writeNoException();
				return true;
			case 26:
				PaidEventListener paidEventListener =
						PaidEventListenerStub.asInterface(
								parcel.readStrongBinder());
				ParcelUtil.enforceNoDataAvail(parcel);
				setOnPaidEvent(paidEventListener);
				parcel2.writeNoException();
				return true;
			case 27:
				initialize();
				parcel2.writeNoException();
				return true;
			case 28:
				pause();
				parcel2.writeNoException();
				return true;
			case 29:
				videoController = getVideoController();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, videoController);
				return true;
			case 30:
				value = isLoading();
				parcel2.writeNoException();
				ParcelUtil.writeBoolean(parcel2, value);
				return true;
			case 31:
				adSize = getAdSize();
				parcel2.writeNoException();
				ParcelUtil.writeStrongInterface(parcel2, adSize);
				return true;
			case 32:
				AdCallbackHolder callback =
						AdCallbackBase.asInterface(
								parcel.readStrongBinder());
				ParcelUtil.enforceNoDataAvail(parcel);
				setCallback(callback);
				parcel2.writeNoException();
				return true;
			default:
				// Nothing is written to the reply for an unhandled code.
				return false;
		}
	}
}
