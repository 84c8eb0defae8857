/*
 * Shared single Marker instance, reached through the static INSTANCE field.
 */
package app.ads;

public final class DefaultHolder2 implements Marker {
   public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
