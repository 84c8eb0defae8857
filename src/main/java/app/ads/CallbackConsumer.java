/*
 * Keeps an error parcel and, when invoked, casts the target to ServiceCallback and registers that
 * parcel on it.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class CallbackConsumer implements RemoteInvocation {
   public final AdErrorParcel callback;

   public CallbackConsumer(AdErrorParcel callback) {
      this.callback = callback;
   }

   @Override
   public final void invoke(Object callback) {
      ((ServiceCallback) callback).registerCallback(this.callback);
   }
}
