package app.ads;

import android.os.IInterface;

/** Binder callback of an instream ad: code 1 closed, code 2 an error code. */
public interface InstreamAdCallback extends IInterface {
    void onAdClosed();

    void onAdError(int error);
}
