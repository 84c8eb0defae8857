package ads.client;

/**
 * The result a loaded ad hands to its {@link AdCallbackHolder}; the listeners only pass it on.
 */
public final class AdResultParcel {
}
