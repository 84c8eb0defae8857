/*
 * Interface that exposes one value as a boolean, a double, two longs or a string.
 */
package app.measurement;

public interface ValueSource {
    boolean getBooleanValue();

    double getDoubleValue();

    long getLongValue();

    long getOtherLongValue();

    String getStringValue();
}
