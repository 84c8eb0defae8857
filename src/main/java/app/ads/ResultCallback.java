package app.ads;

import android.os.RemoteException;

import java.util.List;

/** Receives the adapter statuses once initialization ends (the initialization callback). */
public interface ResultCallback {

  void onResult(List statuses) throws RemoteException;
}
