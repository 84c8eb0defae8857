/*
 * Empty final class whose only trait is implementing LiteMarker.
 */
package app.ads;

public final class Placeholder43 implements LiteMarker {
}
