/*
 * A final class with no members, usable only as its own type.
 */
package app.ads;

public final class EmptyMarker3 {}
