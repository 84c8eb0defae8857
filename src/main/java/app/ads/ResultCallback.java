package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Receives the adapter statuses once initialization ends (the initialization callback). */
public interface ResultCallback extends IInterface {

  void onResult(List statuses) throws RemoteException;
}
