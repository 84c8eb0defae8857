/*
 * Callable that initializes the measurement instance, then queries its database by app id, origin
 * and name and returns the query result as the call's value.
 */
package app.analytics2;

import java.util.concurrent.Callable;

public final class FetchPropertiesCallable implements Callable {
   public final MeasurementServiceImpl owner;
   public final String appId;
   public final String origin;
   public final String name;

   public FetchPropertiesCallable(MeasurementServiceImpl owner, String appId, String origin, String name) {
      this.owner = owner;
      this.appId = appId;
      this.origin = origin;
      this.name = name;
   }

   @Override
   public final Object call() {
      // The database is read only after initialization.
      MeasurementServiceImpl.getAppMeasurement(this.owner).ensureInitialized();
      return MeasurementServiceImpl.getAppMeasurement(this.owner).getDatabase().query(this.appId, this.origin, this.name);
   }
}
