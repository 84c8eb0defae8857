package app.client;

import app.api.Api;
import app.internal.ClientCallback;

/**
 * Client that can also be shut down and given a ClientCallback.
 */
public interface ClientListener extends Api.Client {
  void shutdown();
  void setCallback(ClientCallback callback);
}
