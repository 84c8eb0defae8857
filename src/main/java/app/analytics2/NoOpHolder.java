/*
 * Declares no fields or methods, so it holds no state.
 */
package app.analytics2;

public final class NoOpHolder {
}
