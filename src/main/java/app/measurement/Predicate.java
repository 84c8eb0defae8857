/*
 * Callback that tests an int value and returns whether it is accepted.
 */
package app.measurement;

public interface Predicate {

  boolean accepts(int value);
}
