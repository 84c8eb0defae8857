/*
 * Callback that casts each accepted value to ForwardReceiver and hands it the stored Payload
 * target.
 */
package app.ads;

public final class ForwardingConsumer implements ValueCallback2 {
   public final Payload target;

   public ForwardingConsumer(Payload target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      Payload target = this.target;
      ((ForwardReceiver)value).receive(target);
   }
}
