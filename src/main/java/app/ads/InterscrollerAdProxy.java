/*
 * Calls a remote mediation interscroller ad through a binder. Each method builds a request parcel,
 * transacts it with a fixed code, reads one reply value and then recycles the reply parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Binder proxy for the mediation interscroller ad interface. */
public final class InterscrollerAdProxy extends BinderProxy implements InterstitialAdContract {

  public InterscrollerAdProxy(IBinder originalStub) {
    super(originalStub, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
  }

  @Override
  public final ObjectWrapper getView() {
    Parcel originalParcel = obtainRequestParcel();
    // Transaction code 1 answers with the ad view as a strong binder, which is wrapped back into
    // an ObjectWrapper.
    Parcel transactedParcel = transactAndRead(1, originalParcel);
    ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(transactedParcel.readStrongBinder());
    // The reply is recycled only after its value has been read out.
    transactedParcel.recycle();
    return objectWrapper;
  }

  @Override
  public final boolean isReady() {
    Parcel originalParcel = obtainRequestParcel();
    // Transaction code 2 answers with the ready flag.
    Parcel transactedParcel = transactAndRead(2, originalParcel);
    boolean result = ParcelUtil.readBoolean(transactedParcel);
    transactedParcel.recycle();
    return result;
  }

}
