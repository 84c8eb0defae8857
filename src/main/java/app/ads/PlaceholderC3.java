/*
 * Declares TimeSource but adds no members of its own.
 */
package app.ads;

public final class PlaceholderC3 implements TimeSource {
}
