/*
 * Builds the API client by casting the options object to ClientOptions and returning a
 * ServiceClient. The ServiceClient gets the context, looper, a true flag, the settings, a config
 * derived from those same settings, and both listeners.
 */
package app.client;

import android.content.Context;
import android.os.Looper;
import app.api.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.common.ClientSettings;
import app.internal.ServiceClient;

public final class ClientConnectionFactory extends Api.ClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Object ignored,
      ConnectionCallbacks connectionCallbacks,
      ConnectionResultListener connectionFailedListener) {
    // The cast throws ClassCastException for options of any other type, while a null options
    // object passes through.
    ClientOptions ignore = (ClientOptions) ignored;
    // The failure listener goes ahead of the connection callbacks, the reverse of this method's
    // parameter order.
    return new ServiceClient(
        context, looper,
        true,
        clientSettings, ServiceClient.configFrom(clientSettings), connectionFailedListener, connectionCallbacks);
  }
}
