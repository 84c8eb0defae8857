package app.ads;

/** The local listener that ProviderTriple pairs with the default executor while the task logger is off. */
public final class LocalConfig {
}
