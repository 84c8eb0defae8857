/*
 * Declares an empty final class that has no members or behavior.
 */
package app.ads;

public final class EmptyMarker2 {}
