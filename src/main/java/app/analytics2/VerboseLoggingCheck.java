package app.analytics2;

import android.util.Log;

/**
 * Checks if debug logging is enabled.
 */
public final class VerboseLoggingCheck implements ValueProvider {
  /**
   * The measurement manager.
   */
  public final MeasurementManager2 logger;

  /**
   * Creates the check.
   *
   * @param context the component's context.
   * @param logger  the measurement manager to check.
   */
  public VerboseLoggingCheck(AppContext context, MeasurementManager2 logger) {
    this.logger = logger;
  }

  @Override
  public final boolean provide() {
    // True only if the GMP app id is empty and the tag is loggable at Log.DEBUG (3).
    if (logger.isGmpAppIdEmpty() && Log.isLoggable(logger.getLogger().getTag(),
        3)) {
      return true;
    }
    return false;
  }
}
