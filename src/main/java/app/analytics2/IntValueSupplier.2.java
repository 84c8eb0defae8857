package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntValueSupplier implements ValueSupplier {
  public static final IntValueSupplier INSTANCE = new IntValueSupplier();

  @Override
  public final Object getValue() {
    // Reading a field makes sure ConfigKeys is initialized.
    ConfigFlag flag = ConfigKeys.baseFlag;
    // The (int) cast drops high bits if the flag value is wider than an int.
    return Integer.valueOf((int) FlagsHolder2.getIntFlag());
  }
}
