package app.analytics2;

import app.measurement.Platform;

public final class ApiValueSupplier implements Supplier {
  /**
   * Holds no state; every loadValue call reads Platform again.
   */
  public static final ApiValueSupplier INSTANCE = new ApiValueSupplier();

  @Override
  public final Object loadValue() {
    // Reading a field makes sure ConfigKeys is initialized.
    FlagValue flag = ConfigKeys.GENERIC_FLAG;
    return Platform.getValue();
  }
}
