/*
 * Empty marker class; AdOptions accepts it as a constructor argument that it never reads.
 */
package app.nativead;

public final class AdPlaceholder {}
