/*
 * Routes log events from a sink interface into the owning store's service logger. Each call picks
 * an output from the priority and two flags, then forwards the tag with up to three message
 * arguments.
 */
package app.analytics2;

import app.measurement.LogEventSink;

import java.util.List;

public final class LogDispatcher implements LogEventSink {
  /** The owner. */
  public final RemoteConfigStore owner;

  /** Instantiates a new log dispatcher. */
  public LogDispatcher(RemoteConfigStore remoteConfigStore) {
    this.owner = remoteConfigStore;
  }

  // Picks the output for the priority and flags, then logs with up to three arguments.
  @Override
  public void log(int priority, String tag,
      List msg, boolean dropped, boolean programTerminated) {
    // Priority is shifted to zero-based, so priority 1 maps to debug, 2 to error, 3 to info, 4 to
    // verbose and 5 to warn; any other priority falls back to info.
    final int level = priority - 1;
    final LogOutput logger;
    switch (level) {
      case 0:
        logger = owner.service.getLogger().getDebugLogger();
        break;
      case 1:
        // For error and warn, the dropped flag wins and selects the redacted output; otherwise
        // programTerminated chooses the plain output over the debug variant.
        if (dropped) {
          logger = owner.service.getLogger().getRedactedErrorLogger();
        } else {
          if (programTerminated) {
            logger = owner.service.getLogger().getErrorLogger();
          } else {
            logger = owner.service.getLogger().getDebugErrorLogger();
          }
        }
        break;
      case 2:
        logger = owner.service.getLogger().getInfoLogger();
        break;
      case 3:
        logger = owner.service.getLogger().getVerboseLogger();
        break;
      case 4:
        if (dropped) {
          logger = owner.service.getLogger().getRedactedWarnLogger();
        } else {
          if (programTerminated) {
            logger = owner.service.getLogger().getWarnLogger();
          } else {
            logger = owner.service.getLogger().getDebugWarnLogger();
          }
        }
        break;
      default:
        logger = owner.service.getLogger().getInfoLogger();
        break;
    }
    switch (msg.size()) {
      // An empty list or one with more than three items logs only the tag, and any items are
      // dropped.
      default:
        logger.log(tag);
        break;
      case 1:
        logger.log(tag, msg.get(0));
        break;
      case 2:
        logger.log(tag, msg.get(0), msg.get(1));
        break;
      case 3:
        logger.log(tag, msg.get(0), msg.get(1), msg.get(2));
        break;
    }
  }
}
