/*
 * Contract for an object that reports both a checked state and an enabled state.
 */
package app.measurement;

public interface Checkable2 {
    boolean isChecked();

    boolean isEnabled();
}
