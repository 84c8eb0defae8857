/*
 * Declares an empty final class with no members of its own.
 */
package app.api.internal;

public final class NoOpHolder {
}
