package app.analytics2;

public final class UploadCallbackTask implements Runnable {
   public final MeasurementServiceImpl owner;
   public final String screenClass;
   public final String appId;
   public final String screenName;
   public final long screenId;

   public UploadCallbackTask(MeasurementServiceImpl owner, String screenClass, String appId, String screenName, long screenId) {
      this.owner = owner;
      this.screenClass = screenClass;
      this.appId = appId;
      this.screenName = screenName;
      this.screenId = screenId;
   }

   @Override
   public final void run() {
      String screenClass = this.screenClass;
      // A null screenClass clears the current screen for appId, and screenName and screenId
      // are ignored.
      if (screenClass == null) {
         MeasurementServiceImpl.getAppMeasurement(this.owner).setCurrentScreen(this.appId, (ConsentSettings2)null);
      } else {
         // The constructor order is screenName, screenClass, screenId.
         ConsentSettings2 screen = new ConsentSettings2(this.screenName, screenClass, this.screenId);
         MeasurementServiceImpl.getAppMeasurement(this.owner).setCurrentScreen(this.appId, screen);
      }
   }
}
