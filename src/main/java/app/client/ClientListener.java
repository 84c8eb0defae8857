package app.client;

import app.api.Api;
import app.signin.SignInCallbacks;

/**
 * Client that can also be shut down, asked to sign in and given the SignInCallbacks of the answer.
 */
public interface ClientListener extends Api.Client {
  void shutdown();
  void setCallback(SignInCallbacks callback);
  void signIn();
}
