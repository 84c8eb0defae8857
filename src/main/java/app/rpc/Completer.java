/*
 * Wraps the binder of the connected service according to its interface descriptor: either a
 * platform Messenger or the compat EventBridge stub. send forwards each message to whichever of
 * the two was set.
 */
package app.rpc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The connected service's messenger: a platform Messenger, or the compat messenger binder.
 */
public final class Completer {
  public final Messenger messenger;
  public final EventBridge compatBinder;

  public Completer(IBinder binder) throws RemoteException {
    // getInterfaceDescriptor is a remote call that can throw RemoteException; NullValue turns that
    // into a disconnect.
    String descriptor = binder.getInterfaceDescriptor();
    if ("android.os.IMessenger".equals(descriptor)) {
      messenger = new Messenger(binder);
      compatBinder = null;
    } else if (EventBridge.DESCRIPTOR.equals(descriptor)) {
      messenger = null;
      compatBinder = new EventBridge.Stub(binder);
    } else {
      // Any other descriptor fails the same way, so the connection is dropped instead of keeping a
      // binder it cannot use.
      throw new RemoteException("Invalid interface descriptor: " + descriptor);
    }
  }

  public void send(Message message) throws RemoteException {
    if (messenger != null) {
      messenger.send(message);
    } else {
      compatBinder.send(message);
    }
  }
}
