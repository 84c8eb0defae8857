/*
 * Completes a future with the connected service once the client connects. A DeadObjectException
 * while fetching the service, or a suspended connection, completes the same future exceptionally
 * instead. On suspension the cause code goes into the RuntimeException message.
 */
package app.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.common.ServiceClient;

public final class ServiceConnectionCallbacks
    implements ServiceClient.ConnectionCallbacks {

  public final GassConnector client;
  public final DelegatingFuture result;

  public ServiceConnectionCallbacks(
      GassConnector client,
      DelegatingFuture result) {
    this.client = client;
    this.result = result;
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    try {
      this.result.setResult(GassConnector.clientOf(this.client).getConnectedService());
    } catch (DeadObjectException e) {
      this.result.setException(e);
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
    this.result.setException(
        new RuntimeException("onConnectionSuspended: " + cause));
  }
}
