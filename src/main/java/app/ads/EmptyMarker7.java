/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.ads;

public final class EmptyMarker7 {}
