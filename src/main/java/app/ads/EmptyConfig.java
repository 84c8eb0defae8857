/*
 * Final class with no members, so it holds no state.
 */
package app.ads;

public final class EmptyConfig {
}
