/*
 * Marker type with no members that implements Marker5.
 */
package app.ads;

public final class ConnectionCallback implements Marker5 {}
