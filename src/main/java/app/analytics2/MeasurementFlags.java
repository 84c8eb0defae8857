/*
 * Final class with no declared fields or methods.
 */
package app.analytics2;

public final class MeasurementFlags {
}
