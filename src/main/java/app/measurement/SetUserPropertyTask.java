/*
 * Task that sends a user property to the measurement service. It passes the name, the string
 * value, the raw value wrapped by ObjectUnwrapper and the persistent flag. The creationTime
 * captured when the task was built serves as the property's timestamp, so delays before the task
 * runs do not change it.
 */
package app.measurement;

import app.common.Preconditions;
import app.ads.ObjectUnwrapper;

public final class SetUserPropertyTask extends AnalyticsTask {
  public final AnalyticsService owner;
  public final String propertyName;
  public final String propertyValue;
  public final Object rawValue;
  public final boolean persistent;

  public SetUserPropertyTask(
      AnalyticsService service,
      String propertyName,
      String propertyValue,
      Object rawValue,
      boolean persistent) {
    super(service, true);
    this.owner = service;
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
    this.rawValue = rawValue;
    this.persistent = persistent;
  }

  @Override
  public final void execute() {
    Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(owner))
        .setUserProperty(
            propertyName, propertyValue, ObjectUnwrapper.wrap(rawValue), persistent, creationTime);
  }
}
