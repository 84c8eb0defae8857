/*
 * Decodes incoming binder transactions for a signal callback and dispatches them to onSuccess or
 * onFailure, which subclasses implement.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SignalCallbackStub extends BinderBase implements SignalCallback {
  public SignalCallbackStub() {
    super("com.google.android.gms.ads.internal.signals.ISignalCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Code 1 reads and discards two strings. Code 2 passes one string to onFailure, and code 3
    // passes two strings and a Bundle to onSuccess. Any other code returns false without writing a
    // reply.
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          return false;
        }
        String string = data.readString();
        String string2 = data.readString();
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
        ParcelUtil.enforceNoDataAvail(data);
        onSuccess(string, string2, bundle);
      } else {
        String string = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        onFailure(string);
      }
    } else {
      data.readString();
      data.readString();
      ParcelUtil.enforceNoDataAvail(data);
    }

    // Each handled code checks with enforceNoDataAvail that the parcel is fully consumed, then
    // replies with no exception.
    reply.writeNoException();
    return true;
  }
}
