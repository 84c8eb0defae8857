package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Supplies the value of {@link MetricsProvider#currentValue()} as an int.
 */
public final class IntFlagSupplier implements ValueSupplier {
  public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

  @Override
  public final Object get() {
    FlagState state = FlagHolder.current;
    // The cast keeps only the low 32 bits of the long.
    return (int) MetricsProvider.currentValue();
  }
}
