package app.analytics2;

import app.measurement.TimeoutConfig;

/**
 * Shared supplier that returns the timeout value boxed as an Integer.
 */
public final class IntConfigProvider implements Supplier {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object provide() {
      // Reading the flag makes sure the flag definitions are loaded first.
      ConfigFlag flag = AppGlobals.baseFlag;
      return (int) TimeoutConfig.getValue();
    }
  }
