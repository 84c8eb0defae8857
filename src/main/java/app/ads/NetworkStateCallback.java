/*
 * Mirrors network availability into the owner's network flag through AppState.getNetworkFlag. The
 * flag is set true when a network becomes available and false when one is lost.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final AppState owner;

    public NetworkStateCallback(AppState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        AppState.getNetworkFlag(this.owner).set(true);
    }

    @Override
    public final void onLost(Network network) {
        AppState.getNetworkFlag(this.owner).set(false);
    }
}
