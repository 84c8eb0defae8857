/*
 * Implements Settings2 without adding any members of its own.
 */
package app.common;

public final class NullTransport implements Settings2 {
}
