package app.analytics2;

import app.measurement.SessionSettings;

public final class SessionIdSupplier implements Supplier {
  public static final SessionIdSupplier INSTANCE = new SessionIdSupplier();

  @Override
  public final Object loadValue() {
    // the flag read here is not used
    FlagValue defaults = ConfigKeys.GENERIC_FLAG;
    // Reads the session id on every call; nothing is cached here.
    return SessionSettings.sessionId();
  }
}
