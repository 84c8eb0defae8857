/*
 * Declares a final class with no members, so its instances carry no state.
 */
package ad.overlay;

public final class EmptyHolder {
}
