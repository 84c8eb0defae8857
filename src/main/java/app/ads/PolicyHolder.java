package app.ads;

/**
 * The policy that ExecutorProvider5 bundles with its executor; its provider hands one on.
 */
public final class PolicyHolder {
}
