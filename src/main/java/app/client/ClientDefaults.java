package app.client;

import app.api.Api;

/**
 * The builder of the sign-in client that SignInCoordinator uses.
 */
public final class ClientDefaults {
    public static final Api.ClientBuilder<ClientListener, ClientOptions> BUILDER = new ClientConnectionFactory();
}
