/*
 * Client-side binder proxy for a remote service, sending parcelables under transaction codes 1, 2
 * and 3. Each call writes one parcelable into a fresh request parcel; the two fetch calls read
 * back a ParcelableBlob and then recycle the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the remote gass service.
 */
public final class GassServiceProxy extends BinderProxy {
  public GassServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.gass.internal.IGassService");
  }

  public final void sendRequest(ByteArrayParcelable bytes) {
    Parcel data = obtainRequestParcel();
    ParcelUtil.writeParcelable(data, bytes);
    // Uses the void transaction, so no reply is read.
    transactVoid(/* TRANSACTION */ 2, data);
  }

  public final ParcelableBlob fetchSignals(ParcelableString signals) {
    Parcel data = obtainRequestParcel();
    ParcelUtil.writeParcelable(data, signals);
    Parcel result = transactAndRead(/* TRANSACTION */ 1, data);
    ParcelableBlob signalsParcel = (ParcelableBlob) ParcelUtil.readParcelable(result,
        ParcelableBlob.CREATOR);
    // The blob is read out before recycling, since a parcel must not be used after recycle.
    result.recycle();
    return signalsParcel;
  }

  public final ParcelableBlob fetchConfig(ConfigRequest bytes) {
    Parcel data = obtainRequestParcel();
    ParcelUtil.writeParcelable(data, bytes);
    Parcel result = transactAndRead(/* TRANSACTION */ 3, data);
    ParcelableBlob blob = (ParcelableBlob) ParcelUtil.readParcelable(result,
        ParcelableBlob.CREATOR);
    result.recycle();
    return blob;
  }
}
