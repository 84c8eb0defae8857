package app.ads;

import android.os.Bundle;
import android.os.IInterface;

/** Binder callback of a signal generator: code 2 a failure, code 3 the signals and their extras. */
public interface SignalCallback extends IInterface {
    void onSuccess(String signals, String requestId, Bundle extras);

    void onFailure(String error);
}
