/*
 * Final class declaring no members, so it has no state.
 */
package app.ads;

public final class EmptySignalHolder {
}
