package app.ads;

import ads.client.AdErrorParcel;

public final class ConsumerAdapter5 implements ValueConsumer {
   public final AdErrorParcel error;

   public ConsumerAdapter5(AdErrorParcel error) {
      this.error = error;
   }

   /**
    * Passes the stored error's code to the callback. The value must be a ResultCallback6.
    */
   @Override
   public final void accept(Object value) {
      AdErrorParcel currentError = this.error;
      ((ResultCallback6)value).handle(currentError.code);
   }
}
