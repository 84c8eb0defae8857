/*
 * Each get reads isGbid from the wrapped request info afresh, boxed as a Boolean.
 */
package app.ads;

public final class BooleanSupplierAdapter implements Provider3 {

   public final AdRequestInfo info;

   public BooleanSupplierAdapter(AdRequestInfo info) {
      this.info = info;
   }

   @Override
   public final Boolean get() {
      return this.info.isGbid();
   }
}
