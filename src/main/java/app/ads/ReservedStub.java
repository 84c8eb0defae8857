/*
 * Empty final class with no members, carrying no state or behavior.
 */
package app.ads;

public final class ReservedStub {
}
