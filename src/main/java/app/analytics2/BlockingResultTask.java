/*
 * Reads a boolean setting for the app's config name into a shared reference, then wakes one thread
 * waiting on that reference's monitor.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultTask implements Runnable {

  public final MeasurementManager owner;
  public final AtomicReference result;

  public BlockingResultTask(MeasurementManager owner, AtomicReference result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
      synchronized (result) {
          try {
              result.set(owner.module.getSettings().readBooleanFlag(owner.module.getAppConfig().getConfigName(), ConfigKeys.resultEntry));
          } finally {
              // In finally so a waiting thread still wakes if the read throws.
              result.notify();
          }
      }
  }
}
