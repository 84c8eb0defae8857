package app.analytics2;

import app.measurement.Platform;

public final class ApiValueSupplier implements ValueSupplier {
  /**
   * Holds no state; every getValue call reads Platform again.
   */
  public static final ApiValueSupplier INSTANCE = new ApiValueSupplier();

  @Override
  public final Object getValue() {
    // Reading a field makes sure ConfigKeys is initialized.
    ConfigFlag flag = ConfigKeys.baseFlag;
    return Platform.getValue();
  }
}
