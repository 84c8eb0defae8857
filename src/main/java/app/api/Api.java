package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.common.AccountAccessor;
import app.common.ClientSettings;
import app.common.Preconditions;
import app.common.ServiceClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import zenririx.Feature;

import java.util.Set;

/**
 * An object describing a type of API: its name, the builder for its clients and the key identifying those clients.
 *
 * @param <O> The type for configuration options of the API.
 */
public final class Api<O extends Api.ApiOptions> {
  public final String name;
  public final ClientBuilder<?, O> clientBuilder;
  public final ClientKey<?> clientKey;

  /**
   * Configuration options of an API.
   */
  public interface ApiOptions {
    /**
     * Represents the absence of options.
     */
    public static final NoOptions NONE = new NoOptions(null);

    /**
     * Options type for APIs that take no configuration. Neither constructor keeps any state, so
     * all instances are alike and NONE can be shared.
     */
    public static final class NoOptions implements ApiOptions {

      public NoOptions() {}

      /**
       * The placeholder argument is ignored; NONE passes null.
       */
      public NoOptions(ApiPlaceholder placeholder) {}
    }

    /**
     * Options that expose an {@link Account}.
     */
    public static interface AccountOptions extends ApiOptions {
      public Account getAccount();
    }

    /**
     * Options that expose a {@link GoogleSignInAccount}.
     */
    public static interface GoogleAccountOptions extends ApiOptions {
      public GoogleSignInAccount getGoogleSignInAccount();
    }
  }

  /**
   * Marker interface for clients.
   */
  public interface ClientMarker {}

  /**
   * Client interface that exposes the methods to interact with the API.
   */
  public interface Client extends ClientMarker {
    public int getVersion();

    public String getEndpoint();

    public boolean isConnected();

    public boolean isConnecting();

    public boolean requiresSignIn();

    public Set<Scope> getScopes();

    public String getRemoteServiceName();

    void requestServiceAccess(AccountAccessor accountAccessor, Set<Scope> scopes);

    void setAccessCallback(ServiceClient.ConnectedListener listener);

    void setConnectionCallbacks(ServiceClient.ConnectionProgressCallbacks callbacks);

    void disconnect();

    public boolean isAvailable();

    public Feature[] getAvailableFeatures();

    public void disconnect(String reason);
  }

  /**
   * Base class of keys identifying clients.
   */
  public static class ClientKeyBase<C extends ClientMarker> {}

  /**
   * Key identifying clients of an API.
   *
   * @param <C> Client class
   */
  public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {}

  /**
   * Base class for client builders.
   */
  public static abstract class ClientBuilderBase<T extends ClientMarker, O> {}

  /**
   * Builder of the client objects for an API.
   *
   * @param <T> The specific type of Client.
   * @param <O> The configuration options.
   */
  public static abstract class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {

    /**
     * Builds a client for this API. Throws unless overridden.
     */
    public T buildClient(Context context, Looper looper, ClientSettings settings, O spec, ConnectionCallbacks connectedListener, ConnectionResultListener listener) {
      // Subclasses must override this. The base builder cannot create a client, and
      // buildLegacyClient ends up here as well.
      throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Builds a client by delegating to {@link #buildClient}.
     */
    @Deprecated
    public T buildLegacyClient(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.ConnectionFailedListener listener) {
      // The legacy callback types extend the internal ones, so they are passed through unchanged.
      return buildClient(context, looper, clientSettings, options, callbacks, listener);
    }
  }

  /**
   * A constructor for an {@code Api} object.
   *
   * @param name The name of the api.
   * @param clientBuilder A builder for generating API client interfaces. Must not be null.
   * @param clientKey A unique key for the client. Must not be null.
   */
  public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    // The name is not checked and may be null. The builder and the key must both be non-null, or
    // construction fails.
    Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
    Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
    this.name = name;
    this.clientBuilder = clientBuilder;
    this.clientKey = clientKey;
  }

  /**
   * Returns the clientBuilder used to create client instances for this API.
   *
   * @see #Api(String, ClientBuilder, ClientKey)
   */
  public final ClientBuilder<?, O> getClientBuilder() {
    return clientBuilder;
  }

  /**
   * Returns the name for this Api.
   */
  public final String getName() {
    return name;
  }

  /**
   * Returns the clientKey for this Api.
   */
  public final ClientKeyBase<?> getClientKey() {
    // Returned as the base key type, although the field always holds a ClientKey.
    return clientKey;
  }
}
