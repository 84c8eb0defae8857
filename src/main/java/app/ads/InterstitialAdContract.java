package app.ads;

import android.os.IInterface;

/** Binder interface of a mediated interscroller ad: its view (code 1) and readiness (code 2). */
public interface InterstitialAdContract extends IInterface {
    ObjectWrapper getView();

    boolean isReady();
}
