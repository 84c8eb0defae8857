package app.ads;

/** The module that the components hand ClientFactory; it calls nothing on it. */
public final class ClientModule {
}
