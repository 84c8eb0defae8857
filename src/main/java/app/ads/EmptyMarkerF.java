/*
 * An empty final class; nothing is declared inside it.
 */
package app.ads;

public final class EmptyMarkerF {}
