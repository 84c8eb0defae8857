/*
 * Final class whose empty body declares no members at all.
 */
package app.ads;

public final class ReservedHolder63 {}
