/*
 * Reports whether the active network is connected, using the Android connectivity service from the
 * component's context. The component must be initialized first.
 */
package app.analytics2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateChecker extends InitializableComponent {
  public NetworkStateChecker(AppContext registry) {
    super(registry);
  }

  public boolean isNetworkConnected() {
    checkInitialized();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) service
            .getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = null;
    if (connectivityManager != null) {
      // A SecurityException here leaves networkInfo null, so the method reports no connection
      // instead of throwing.
      try {
        networkInfo = connectivityManager.getActiveNetworkInfo();
      } catch (SecurityException mge) {
        /* ignored on purpose */
      }
    }
    return networkInfo != null && networkInfo.isConnected();
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }
}
