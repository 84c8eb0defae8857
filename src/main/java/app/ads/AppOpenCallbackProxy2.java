/*
 * Forwards the five app-open full-screen callback events across a Binder. Each event sends a
 * request parcel under its own transaction code, and only onFailedToShow adds an argument.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import ads.client.AdErrorParcel;

public final class AppOpenCallbackProxy2 extends BinderProxy implements AppOpenFullScreenCallback {
    public AppOpenCallbackProxy2(IBinder iBinder) {
        // The descriptor names the remote interface; the codes used below (1 dismissed, 2 shown, 3
        // failed, 4 clicked, 5 impression) must match the receiving side.
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final void onAdClicked() {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onAdImpression() {
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void onDismissed() {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onFailedToShow(AdErrorParcel adErrorParcel) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // The error parcel is written after the request header, so it is the single argument the
        // receiver reads for code 3.
        ParcelUtil.writeParcelable(parcelObtainRequestParcel, adErrorParcel);
        transactVoid(3, parcelObtainRequestParcel);
    }

    @Override
    public final void onShown() {
        transactVoid(2, obtainRequestParcel());
    }
}
