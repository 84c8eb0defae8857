package app.analytics2;

import app.measurement.Platform;

public final class AppInstanceIdSupplier implements Supplier {
  public static final AppInstanceIdSupplier INSTANCE = new AppInstanceIdSupplier();

  @Override
  public final Object loadValue() {
    // the flag read here is not used
    FlagValue defaults = ConfigKeys.GENERIC_FLAG;
    // Fetches the app instance id on every call; nothing is cached here.
    return Platform.appInstanceId();
  }
}
