/*
 * Connects a client's sign-in progress to an Api.Client. A successful sign-in stores the account
 * accessor and scopes, and sendPendingResponse passes them to requestServiceAccess only once
 * markConnected has also run. onResult posts a SignInFailureRunnable to the connection manager's
 * handler. Failures go to the ApiManager registered for this handler's key.
 */
package app.api.internal;

import android.util.Log;

import app.api.Api;
import app.common.AccountAccessor;
import app.common.ServiceClient;

import com.google.android.gms.common.api.Scope;

import zenririx.ConnectionResult;

import java.util.Set;

public final class SignInResponseHandler implements ServiceClient.ConnectionProgressCallbacks, ClockSource {
   public AccountAccessor accountAccessor;
   public Set<Scope> scopes;
   public boolean serviceConnected;
   public final Api.Client statusCallback;
   public final ApiKey<?> apiKey;
   public final ConnectionManager client;

   public SignInResponseHandler(ConnectionManager client, Api.Client statusCallback, ApiKey apiKey) {
      this.client = client;
      this.accountAccessor = null;
      this.scopes = null;
      this.serviceConnected = false;
      this.statusCallback = statusCallback;
      this.apiKey = apiKey;
   }

   public static Api.Client getStatusCallback(SignInResponseHandler handler) {
      return handler.statusCallback;
   }

   public static void flushPendingResponse(SignInResponseHandler handler) {
      handler.sendPendingResponse();
   }

   // The flag argument is ignored; the handler is always marked as connected.
   public static void markConnected(SignInResponseHandler handler, boolean connected) {
      handler.serviceConnected = true;
   }

   public static ApiKey getApiKey(SignInResponseHandler handler) {
      return handler.apiKey;
   }

   public final void sendPendingResponse() {
      // Both the connected flag and a stored accessor are needed. Otherwise the call does nothing,
      // and the stored values wait for a later call through flushPendingResponse.
      if (this.serviceConnected) {
         AccountAccessor accessor = this.accountAccessor;
         if (accessor != null) {
            this.statusCallback.requestServiceAccess(accessor, this.scopes);
            return;
         }
      }

   }

   @Override
   public final void onResult(ConnectionResult result) {
      ConnectionManager.getHandler(this.client).post(new SignInFailureRunnable(this, result));
   }

   @Override
   public final void onSignInFailed(ConnectionResult result) {
      ApiManager apiManager = (ApiManager)ConnectionManager.getApiInstances(this.client).get(this.apiKey);
      // If no ApiManager is registered for this key, the failure is dropped.
      if (apiManager != null) {
         apiManager.onSignInFailed(result);
      }
   }

   @Override
   public final void onSignInSuccess(AccountAccessor accessor, Set<Scope> scopes) {
      // A null accessor or scope set is logged as unexpected and turned into a failure with code 4
      // instead of being stored.
      if (accessor != null && scopes != null) {
         this.accountAccessor = accessor;
         this.scopes = scopes;
         this.sendPendingResponse();
      } else {
         Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
         this.onSignInFailed(new ConnectionResult(4));
      }
   }
}
