/*
 * A binder proxy that sends interstitial ad error reports to a remote callback registered under a
 * fixed interface descriptor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.AdErrorParcel;

public final class InterstitialCallbackProxy extends BinderProxy implements InterstitialCallback {

   public InterstitialCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
   }

   @Override
   public final void onAdError(AdErrorParcel error) {
      Parcel parcel = obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, error);
      // Code 4 selects the remote method, and no reply value is read back.
      transactVoid(4, parcel);
   }
}
