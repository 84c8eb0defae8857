/*
 * Empty, non-final class with no members, so it can be extended.
 */
package app.ads;

public class BaseMarker {}
