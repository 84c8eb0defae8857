package app.ads;

import ads.client.AdErrorParcel;

public final class CallbackConsumer implements ServiceAction {
   public final AdErrorParcel callback;

   public CallbackConsumer(AdErrorParcel callback) {
      this.callback = callback;
   }

   /**
    * The argument must be a ServiceCallback, or the cast fails.
    */
   @Override
   public final void apply(Object callback) {
      ((ServiceCallback) callback).registerCallback(this.callback);
   }
}
