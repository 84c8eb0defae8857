package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Receives the result of a measurement call as a bundle, its value under key "r". */
public interface ResultCallback {
    void send(Bundle bundle) throws RemoteException;
}
