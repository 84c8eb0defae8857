/*
 * Provider that returns a new ProvidedInstance on every get().
 */
package app.ads;

public final class ObjectFactory implements Provider3 {

   @Override
   public final Object get() {
      return new ProvidedInstance();
   }

}
