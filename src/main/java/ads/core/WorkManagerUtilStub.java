/*
 * Receiving side of the same binder interface. dispatchTransaction reads each argument in the
 * order the proxy writes it, calls the subclass's implementation, then writes a no-exception
 * header and any result to the reply. Code 1 returns a boolean, and code 2 returns nothing.
 */
package ads.core;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import app.ads.ObjectWrapper;

public abstract class WorkManagerUtilStub extends BinderBase implements AdIdInterface {

  public WorkManagerUtilStub() {
    super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
  }

  @Override
  public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
    switch (transactionCode) {
      case 1: {
        ObjectWrapper task = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        String first = data.readString();
        String second = data.readString();
        // Rejects any data left after the expected arguments, so a mismatched caller fails instead
        // of being silently accepted.
        ParcelUtil.enforceNoDataAvail(data);
        boolean result = sendCheckedCallback(task, first, second);
        reply.writeNoException();
        ParcelUtil.writeBoolean(reply, result);
        return true;
      }
      case 2: {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        sendCallback(wrapper);
        reply.writeNoException();
        return true;
      }
      default:
        // Unknown codes return false, which reports the transaction as not handled here.
        return false;
    }
  }
}
