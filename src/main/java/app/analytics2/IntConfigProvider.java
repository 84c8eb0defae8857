package app.analytics2;

import app.measurement.TimeoutConfig;

/**
 * Shared supplier that returns the timeout value boxed as an Integer.
 */
public final class IntConfigProvider implements Supplier {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object loadValue() {
      // Reading the flag makes sure the flag definitions are loaded first.
      FlagValue flag = ConfigKeys.GENERIC_FLAG;
      return (int) TimeoutConfig.getValue();
    }
  }
