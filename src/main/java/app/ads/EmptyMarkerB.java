/*
 * Declares an AdCallback implementation with no members of its own.
 */
package app.ads;

public final class EmptyMarkerB implements AdCallback {}
