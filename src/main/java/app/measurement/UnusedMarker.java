/*
 * Declares a final class with no declared members.
 */
package app.measurement;

public final class UnusedMarker {
}
