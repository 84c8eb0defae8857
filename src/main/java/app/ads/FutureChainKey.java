package app.ads;

/**
 * The key argument of {@link FutureChain}'s seven-argument constructor, which the chain drops.
 */
public final class FutureChainKey {
}
