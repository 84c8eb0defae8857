/*
 * Callback that casts each accepted value to AdErrorListener and reports the stored AdErrorParcel
 * to it through onAdError.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ListenerAdapter5 implements ValueCallback2 {
   public final AdErrorParcel listener;

   public ListenerAdapter5(AdErrorParcel listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object value) {
      AdErrorParcel error = this.listener;
      ((ads.client.AdErrorListener)value).onAdError(error);
   }
}
