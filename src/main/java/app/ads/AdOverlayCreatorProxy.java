/*
 * Client binder proxy for the overlay creator. createAdOverlay writes the wrapped holder as a
 * strong interface, sends transaction 1 and returns the binder read from the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.ObjectWrapper;

/** Proxy object for IAdOverlayCreator. */
public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreator {

    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createAdOverlay(ObjectWrapper holder) {
      Parcel p1;
      p1 = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(p1, holder);
      Parcel p2 = this.transactAndRead(1, p1);
      IBinder an = p2.readStrongBinder();
      // The binder is read before the reply parcel is recycled; reading after recycle would use a
      // released parcel.
      p2.recycle();
      return an;
  }
}
