/*
 * Declares an empty final class with no fields or methods, so it holds nothing.
 */
package app.measurement;

public final class UnusedHolderA {
}
