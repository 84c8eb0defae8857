/*
 * Forwards an initialization result list across a binder to the remote callback whose descriptor
 * the constructor passes up.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class InitializationCallbackProxy extends BinderProxy implements ResultCallback {

  public InitializationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
  }

  @Override
  public final void onResult(List list) {
    Parcel obtainRequestParcel = obtainRequestParcel();
    // Elements are written as a typed list, under transaction code 1.
    obtainRequestParcel.writeTypedList(list);
    transactVoid(1, obtainRequestParcel);
  }
}
