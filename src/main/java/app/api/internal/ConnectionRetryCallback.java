/*
 * When the service client reports ready, this callback posts a DisconnectRunnable wrapping itself
 * to the connection manager's handler, so the follow-up runs on that handler's thread.
 */
package app.api.internal;

import app.common.ServiceClient;

public final class ConnectionRetryCallback implements ServiceClient.ConnectedListener {
   public final ApiManager client;

   public ConnectionRetryCallback(ApiManager client) {
      this.client = client;
   }

   @Override
   public final void onReady() {
      ConnectionManager.getHandler(this.client.manager).post(new DisconnectRunnable(this));
   }
}
