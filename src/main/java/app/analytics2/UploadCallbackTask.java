package app.analytics2;

public final class UploadCallbackTask implements Runnable {
   public final MeasurementServiceImpl owner;
   public final String etag;
   public final String appId;
   public final String contentEncoding;
   public final long lastModified;

   public UploadCallbackTask(MeasurementServiceImpl owner, String etag, String appId, String contentEncoding, long lastModified) {
      this.owner = owner;
      this.etag = etag;
      this.appId = appId;
      this.contentEncoding = contentEncoding;
      this.lastModified = lastModified;
   }

   @Override
   public final void run() {
      String etag = this.etag;
      // A null etag clears the consent settings for appId, and contentEncoding and lastModified
      // are ignored.
      if (etag == null) {
         MeasurementServiceImpl.getAppMeasurement(this.owner).updateConsent(this.appId, (ConsentSettings2)null);
      } else {
         // The constructor order is contentEncoding, etag, lastModified.
         ConsentSettings2 settings = new ConsentSettings2(this.contentEncoding, etag, this.lastModified);
         MeasurementServiceImpl.getAppMeasurement(this.owner).updateConsent(this.appId, settings);
      }
   }
}
