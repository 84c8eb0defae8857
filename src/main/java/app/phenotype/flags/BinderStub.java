/*
 * Base Binder that registers itself under a descriptor and hands incoming transactions to
 * handleTransaction, which subclasses override; the base version throws. Codes above 0x00FFFFFF
 * are offered to the framework first. Lower codes must carry the matching interface token.
 */
package app.phenotype.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean handleTransaction(int code, Parcel dataIn, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel dataIn, Parcel reply, int flags)
        throws RemoteException {
      // Check Interface Token
      if(code > 0x00FFFFFF) {
        if(super.onTransact(code, dataIn, reply, flags)) {
          return true;
        }
      } else {
        // enforceInterface throws if the caller's token differs from this stub's descriptor, so a
        // mismatched call never reaches handleTransaction.
        dataIn.enforceInterface(getInterfaceDescriptor());
      }
      if(handleTransaction(code, dataIn, reply, flags)) {
        return true;
      }
      return false;
    }
}
