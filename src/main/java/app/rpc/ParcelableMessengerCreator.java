/*
 * Rebuilds a ParcelableMessenger from the strong binder that ParcelableMessenger.writeToParcel
 * puts in the parcel.
 */
package app.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessengerCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    IBinder iBinder = parcel.readStrongBinder();
    return new ParcelableMessenger(iBinder);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ParcelableMessenger[i];
  }

}
