/*
 * Serves as the Binder stub for the IGassClearcut descriptor given to BinderBase, accepting
 * transaction codes 2 through 8 and answering each of them with an empty reply.
 */
package app.ads;

import android.os.Parcel;

import app.ads.ObjectWrapper;

public abstract class GassClearcutStub extends BinderBase implements IGassClearcut {
  public GassClearcutStub() {
    super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
  }

  // Known calls only have their arguments read and discarded.
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code != 2) {
      // Code 3 reads no arguments and goes straight to the reply.
      if (code != 3) {
        if (code != 4) {
          if (code != 5) {
            // Codes 6 and 7 share one layout: a single int.
            if (code != 6 && code != 7) {
              if (code != 8) {
                // Any code outside 2 to 8 returns false, marking the transaction as not handled
                // here, and no reply is written.
                return false;
              } else {
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                data.readString();
                data.readString();
                ParcelUtil.enforceNoDataAvail(data);
              }
            } else {
              data.readInt();
              ParcelUtil.enforceNoDataAvail(data);
            }
          } else {
            data.createByteArray();
            ParcelUtil.enforceNoDataAvail(data);
          }
        } else {
          data.createIntArray();
          ParcelUtil.enforceNoDataAvail(data);
        }
      }
    } else {
      ObjectWrapper.Stub.asInterface(data.readStrongBinder());
      data.readString();
      ParcelUtil.enforceNoDataAvail(data);
    }

    // Each accepted code gets a reply that holds only the no-exception marker.
    reply.writeNoException();
    return true;
  }
}
