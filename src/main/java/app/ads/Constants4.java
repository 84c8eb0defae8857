/*
 * Declares no fields or methods; it is an empty final class.
 */
package app.ads;

public final class Constants4 {
}
