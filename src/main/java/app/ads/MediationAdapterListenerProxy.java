/*
 * Each callback obtains a request parcel, writes its arguments in a fixed order and sends the
 * parcel with transactVoid. The remote listener must read the same types in the same order for
 * each code. Codes do not follow the order of the methods. For example, onAdShown sends 10 while
 * onAdOpened sends 11, and onAdSkipped sends 18 after codes in the twenties.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.AdErrorParcel;

/**
 * Proxy object for the remote mediation adapter listener. Each callback is sent as a transaction
 * with its own code.
 */
public final class MediationAdapterListenerProxy extends BinderProxy implements AdCallbackListener {

  public MediationAdapterListenerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
  }

  @Override
  public final void onAdRequest() {
    // Callbacks without arguments send an empty request parcel; only the transaction code tells
    // them apart.
    this.transactVoid(1, this.obtainRequestParcel());
  }

  @Override
  public final void onAdLoaded() {
    this.transactVoid(2, this.obtainRequestParcel());
  }

  @Override
  public final void onAdFailedToLoad(int code) {
    Parcel p;
    p = obtainRequestParcel();
    // The failure code is the only payload.
    p.writeInt(code);
    this.transactVoid(3, p);
  }

  @Override
  public final void onAdClosed() {
    this.transactVoid(4, this.obtainRequestParcel());
  }

  @Override
  public final void onAdLeftApplication() {
    this.transactVoid(5, this.obtainRequestParcel());
  }

  @Override
  public final void onAdImpression() {
    this.transactVoid(6, this.obtainRequestParcel());
  }

  @Override
  public final void onAdExpired() {
    this.transactVoid(8, this.obtainRequestParcel());
  }

  @Override
  public final void onAppEvent(String name, String data) {
    Parcel p;
    p = obtainRequestParcel();
    // Name is written before data; swapping the two would swap them on the remote side.
    p.writeString(name);
    p.writeString(data);
    this.transactVoid(9, p);
  }

  @Override
  public final void onAdOpened() {
    this.transactVoid(11, this.obtainRequestParcel());
  }

  @Override
  public final void onAdShown(ShowInfo info, String unused) {
    Parcel p;
    p = obtainRequestParcel();
    // The info object goes as a strong binder interface, followed by the string argument.
    ParcelUtil.writeStrongInterface(p, info);
    p.writeString(unused);
    this.transactVoid(10, p);

  }

  @Override
  public final void onVideoStarted() {
    this.transactVoid(13, this.obtainRequestParcel());
  }

  @Override
  public final void onVideoCompleted() {
    this.transactVoid(15, this.obtainRequestParcel());
  }

  @Override
  public final void onRewarded(VersionedService rewardItem) {
    Parcel p;
    p = obtainRequestParcel();
    // The reward item is passed as a strong binder interface, not copied into the parcel.
    ParcelUtil.writeStrongInterface(p, rewardItem);
    this.transactVoid(16, p);
  }

  @Override
  public final void onVideoComplete() {
    this.transactVoid(20, this.obtainRequestParcel());
  }

  @Override
  public final void onVideoPlay(String placementId) {
    Parcel p;
    p = obtainRequestParcel();
    p.writeString(placementId);
    this.transactVoid(21, p);
  }

  @Override
  public final void onAdError(int code) {
    throw null;
  }

  @Override
  public final void onAdFailedWithMessage(int code, String message) {
      Parcel p;
      p = obtainRequestParcel();
      // Code first, then message: the same order onAdFailedToLoad uses for its code, plus the
      // text.
      p.writeInt(code);
      p.writeString(message);
      this.transactVoid(22, p);
  }

  @Override
  public final void onViewableImpression(AdErrorParcel error) {
    Parcel p;
    p = obtainRequestParcel();
    // The error parcel is flattened into the request through ParcelUtil.writeParcelable.
    ParcelUtil.writeParcelable(p, error);
    this.transactVoid(23, p);
  }

  @Override
  public final void onAdMetadata(AdMetadata metadata) {
    throw null;
  }

    @Override
    public final void onAdSkipped() {
        this.transactVoid(18, this.obtainRequestParcel());
    }

    @Override
    public final void onAdDismissed(AdErrorParcel errorParcel) {
        Parcel p;
        p = obtainRequestParcel();
        ParcelUtil.writeParcelable(p, errorParcel);
        this.transactVoid(24, p);
    }
}
