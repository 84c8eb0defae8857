/*
 * Declares an empty final class that has no members at all.
 */
package app.ads;

public final class EmptyMarkerC {}
