/*
 * Declares MarkerType but adds no members of its own.
 */
package app.ads;

public final class PlaceholderD2 implements MarkerType {
}
