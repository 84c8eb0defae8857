/*
 * A final class with no members, state or behavior at all.
 */
package app.ads;

public final class EmptyHelper {
}
