/*
 * Implements MarkerInterface with no members, so it adds no behavior.
 */
package app.ads;

public final class EmptyMarker5 implements MarkerInterface {
}
