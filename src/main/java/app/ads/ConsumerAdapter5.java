package app.ads;

import ads.client.AdErrorParcel;

public final class ConsumerAdapter5 implements RemoteInvocation {
   public final AdErrorParcel error;

   public ConsumerAdapter5(AdErrorParcel error) {
      this.error = error;
   }

   /**
    * Passes the stored error to the ad service. The value must be an AdServiceInterface3.
    */
   @Override
   public final void invoke(Object value) {
      AdErrorParcel currentError = this.error;
      ((AdServiceInterface3) value).notifyEvent(currentError);
   }
}
