/*
 * Looks up a key in the owner's measurement database when invoked, first making sure that
 * measurement instance is initialized.
 */
package app.analytics2;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final MeasurementServiceImpl owner;
  public final String key;

  public CallableTask(MeasurementServiceImpl owner, String key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final Object call() {
    // Runs before the lookup so the database is only queried on an initialized instance.
    MeasurementServiceImpl.getAppMeasurement(owner).ensureInitialized();
    return MeasurementServiceImpl.getAppMeasurement(owner).getDatabase().lookup(key);
  }
}
