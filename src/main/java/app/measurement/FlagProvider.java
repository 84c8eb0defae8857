/*
 * Declares one boolean method, isEnabled, for implementers to report a state.
 */
package app.measurement;

public interface FlagProvider {
    boolean isEnabled();
}
