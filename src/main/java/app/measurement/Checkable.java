/*
 * Declares a one-method contract whose implementers answer a boolean check that takes no
 * arguments.
 */
package app.measurement;

public interface Checkable {
    boolean check();
}
