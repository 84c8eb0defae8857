/*
 * Holds one shared, mutable MeasurementState in a static field.
 */
package app.analytics2;

public final class InstanceHolder {
  public static MeasurementState instance;
}
