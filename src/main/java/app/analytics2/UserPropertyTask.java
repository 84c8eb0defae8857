/*
 * Runnable that hands a conditional user property to the client's measurement service and then
 * schedules an upload, or logs an error and drops the data when the client has no service.
 */
package app.analytics2;

import app.common.Preconditions;

public final class UserPropertyTask implements Runnable {
  public final MeasurementServiceClient controller;
  public final ConditionalUserProperty settings;
  public final boolean useDefault;
  public final UserAttributeParcel callback;

  public UserPropertyTask(
      MeasurementServiceClient controller,
      ConditionalUserProperty settings,
      boolean useDefault,
      UserAttributeParcel callback) {
    this.controller = controller;
    this.settings = settings;
    this.useDefault = useDefault;
    this.callback = callback;
  }

  @Override
  public final void run() {
    MeasurementService2 remoteService = MeasurementServiceClient.getService(this.controller);
    if (remoteService == null) {
      this.controller.getLogger().getErrorLogger().log("Discarding data. Failed to set user property");
      return;
    }
    Preconditions.checkNotNullRef(this.settings);
    // When useDefault is true, null goes in place of the callback parcel.
    this.controller.drainAndSend(remoteService, useDefault ? null : callback, this.settings);
    // Reached only when a service was found.
    MeasurementServiceClient.scheduleUploadFor(this.controller);
  }
}
