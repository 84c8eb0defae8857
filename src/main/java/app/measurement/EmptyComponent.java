/*
 * ComponentMarker implementation with no state or behaviour of its own.
 */
package app.measurement;

public final class EmptyComponent implements ComponentMarker {}
