/*
 * Binder stub for the IOnCustomClickListener descriptor. asInterface returns the in-process
 * implementation when the binder has one, wraps the binder in a proxy otherwise, and returns null
 * for a null binder. dispatchTransaction handles only code 1: it reads a template-ad binder and a
 * string and passes both to sendSignal.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends BinderBase implements ISignalService {

	public static ISignalService asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface iInterface =
				iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
		if (iInterface instanceof ISignalService) {
			return (ISignalService) iInterface;
		}
		return new CustomClickListenerProxy(iBinder);
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
		if (i != 1) {
			return false;
		}
		// A null binder gives a null ad. An in-process INativeCustomTemplateAd is used directly,
		// and any other binder is wrapped in NativeAdProxy.
		IBinder binder = parcel.readStrongBinder();
		RemoteServiceApi templateAd;
		if (binder == null) {
			templateAd = null;
		} else {
			IInterface iInterface =
					binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
			templateAd = iInterface instanceof RemoteServiceApi
					? (RemoteServiceApi) iInterface
					: new NativeAdProxy(binder);
		}
		String value = parcel.readString();
		// Called only after both values are read, before any work is done.
		ParcelUtil.enforceNoDataAvail(parcel);
		sendSignal(templateAd, value);
		// The reply header is written only after sendSignal returns, so an exception from it
		// leaves the reply unwritten.
		parcel2.writeNoException();
		return true;
	}

	public CustomClickListenerStub() {
		super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
	}
}
