package sponge;

/** The process's {@link ClientInfo}, held by {@link ads.ServiceLocator}. */
public final class ClientInfoImpl implements ClientInfo {
}
