/*
 * Empty final class with no fields, methods or state.
 */
package app.ads;

public final class PlaceholderA3 {
}
