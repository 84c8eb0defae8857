/*
 * Contract for reading a single boolean flag value whenever it is asked.
 */
package app.measurement;

public interface FlagReader {
    boolean getValue();
}
