/*
 * Empty final class with no members or behaviour.
 */
package app.ads;

public final class ConstantsHolder2 {}
