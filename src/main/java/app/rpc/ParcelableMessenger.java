/*
 * Holds a remote binder either as a Messenger (SDK 21 and up) or as an EventBridge stub, and
 * forwards send to whichever one exists. Parceling writes only the binder, which
 * ParcelableMessengerCreator turns back into a new wrapper.
 */
package app.rpc;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ParcelableMessenger implements Parcelable {
  public static final Parcelable.Creator<ParcelableMessenger> CREATOR = new ParcelableMessengerCreator();

  public Messenger messenger;

  public EventBridge compatBinder;

  public ParcelableMessenger(IBinder iBinder) {
    if (Build.VERSION.SDK_INT >= 21) {
      messenger = new Messenger(iBinder);
    } else {
      compatBinder = new EventBridge.Stub(iBinder);
    }
  }

  public final IBinder getBinder() {
    return messenger != null ? messenger.getBinder() : compatBinder.asBinder();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Two wrappers are equal when their binders are equal. A non-ParcelableMessenger argument yields
   * false through the caught ClassCastException.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    try {
      return getBinder().equals(((ParcelableMessenger) obj).getBinder());
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hashing the binder keeps hashCode consistent with equals.
    return getBinder().hashCode();
  }

  public final void send(Message message) throws RemoteException {
    if (messenger != null) {
      messenger.send(message);
    } else {
      compatBinder.send(message);
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeStrongBinder(messenger != null ? messenger.getBinder() : compatBinder.asBinder());
  }
}
