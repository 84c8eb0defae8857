package app.ads;

/**
 * The key-exchange module of ads.ServiceBundle; SessionProviderHolder and TransferProcessorFactory
 * make a fresh one on each call, and the bundle only holds it.
 */
public final class KeyExchange {
}
