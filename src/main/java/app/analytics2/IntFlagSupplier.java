package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Supplies the value of {@link MetricsProvider#getOtherLongValue()} as an int.
 */
public final class IntFlagSupplier implements Supplier {
  public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

  @Override
  public final Object loadValue() {
    FlagValue state = ConfigKeys.GENERIC_FLAG;
    // The cast keeps only the low 32 bits of the long.
    return (int) MetricsProvider.getOtherLongValue();
  }
}
