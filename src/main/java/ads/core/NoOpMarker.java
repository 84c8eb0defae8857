/*
 * Implements MarkerInterface with no fields or methods of its own.
 */
package ads.core;

public final class NoOpMarker implements MarkerInterface {
}
