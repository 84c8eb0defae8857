/*
 * buildClient never returns normally. It casts options to ClientKey, which throws
 * ClassCastException for other non-null types, then reads ServiceClient.API_VERSION, and then
 * throw null raises a NullPointerException.
 */
package app.client;

import android.content.Context;
import android.os.Looper;
import app.api.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.common.ClientSettings;
import app.internal.ServiceClient;

public final class ClientFactory extends Api.ClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks,
      ConnectionResultListener connectionFailedListener) {
    ClientKey key = (ClientKey) options;
    int version = ServiceClient.API_VERSION;
    throw null;
  }
}
