package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The messenger binder used before API 21: one one-way call (code 1) carrying a Message.
 */
public interface EventBridge extends IInterface {
  String DESCRIPTOR = "app.rpc.EventBridge";

  void send(Message message) throws RemoteException;

  /** The calling side of a remote compat messenger. */
  final class Stub implements EventBridge {
    public final IBinder binder;

    public Stub(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
      return binder;
    }

    @Override
    public void send(Message message) throws RemoteException {
      Parcel data = Parcel.obtain();
      try {
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(1);
        message.writeToParcel(data, 0);
        binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    }
  }
}
