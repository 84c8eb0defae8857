/*
 * Declares a final class with no fields or methods, so it carries no state.
 */
package app.ads;

public final class EmptyHolder16 {
}
