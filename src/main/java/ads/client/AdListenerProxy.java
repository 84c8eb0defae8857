package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * IBinder proxy for {@code com.google.android.gms.ads.internal.client.IAdListener}.
 * Each callback issues its own transaction code to the remote binder.
 */
public final class AdListenerProxy extends BinderProxy implements AdEventListener {

    public AdListenerProxy(IBinder binder) {
        // The descriptor names the remote interface and must match the stub on the other side.
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdOpened() {
        // Transaction codes are the wire contract and do not follow method order: 1 loaded, 2
        // failed with code, 3 impression, 4 clicked, 5 opened, 6 swipe clicked, 7 closed, 8
        // failed with error parcel.
        Parcel bullet = obtainRequestParcel();
        transactVoid(5, bullet);
    }

    @Override
    public final void onAdImpression() {
        Parcel bullet = obtainRequestParcel();
        transactVoid(3, bullet);
    }

    @Override
    public final void onAdClicked() {
        Parcel bullet = obtainRequestParcel();
        transactVoid(4, bullet);
    }

    @Override
    public final void onAdClosed() {
        Parcel bullet = obtainRequestParcel();
        transactVoid(7, bullet);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel bullet = obtainRequestParcel();
        // The int error code is the only payload of transaction 2.
        bullet.writeInt(errorCode);
        transactVoid(2, bullet);
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel error) {
        Parcel bullet = obtainRequestParcel();
        ParcelUtil.writeParcelable(bullet, error);
        transactVoid(8, bullet);
    }

    @Override
    public final void onAdLoaded() {
        Parcel bullet = obtainRequestParcel();
        transactVoid(1, bullet);
    }

    @Override
    public final void onAdSwipeClicked() {
        Parcel bullet = obtainRequestParcel();
        transactVoid(6, bullet);
    }
}
