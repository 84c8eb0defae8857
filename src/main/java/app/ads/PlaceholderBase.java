/*
 * Empty concrete base class with no state or behavior of its own.
 */
package app.ads;

public class PlaceholderBase {
}
