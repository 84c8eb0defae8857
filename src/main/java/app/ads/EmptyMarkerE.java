/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.ads;

public final class EmptyMarkerE {}
