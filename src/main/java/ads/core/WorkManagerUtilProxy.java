/*
 * Client side of a binder interface. Each method writes its arguments into a request parcel in a
 * fixed order and sends it under a transaction code, and WorkManagerUtilStub reads them in that
 * same order.
 */
package ads.core;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;
import app.ads.ObjectWrapper;

public final class WorkManagerUtilProxy extends BinderProxy implements AdIdInterface {

  public WorkManagerUtilProxy(IBinder b) {
    super(b, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
  }

  @Override
  public final void sendCallback(ObjectWrapper wrapper) {
    final Parcel request = obtainRequestParcel();
    ParcelUtil.writeStrongInterface(request, wrapper);
    // Code 2 sends the wrapper and expects no result back.
    transactVoid(2, request);
  }

  @Override
  public final boolean sendCheckedCallback(ObjectWrapper task, String first, String second) {
    final Parcel request = obtainRequestParcel();
    ParcelUtil.writeStrongInterface(request, task);
    request.writeString(first);
    request.writeString(second);
    // Code 1 reads a boolean back, and the response parcel is recycled once it has been read.
    Parcel response = transactAndRead(1, request);
    boolean result = ParcelUtil.readBoolean(response);
    response.recycle();
    return result;
  }
}
