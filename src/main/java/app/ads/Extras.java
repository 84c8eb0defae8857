package app.ads;

/** The extras a {@link Format} may carry; no reader in the tree sets any. */
public final class Extras {
}
