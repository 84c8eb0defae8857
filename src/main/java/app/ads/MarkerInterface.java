/*
 * Declares an empty interface with no members, so implementing it requires no methods.
 */
package app.ads;

public interface MarkerInterface {
}
