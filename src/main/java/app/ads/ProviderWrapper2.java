/*
 * Provider whose get() returns the service bundle from the static
 * RequestFactoryHolder.createServiceBundle().
 */
package app.ads;

public final class ProviderWrapper2 implements Provider3 {

   public final RequestFactoryHolder source;


   public ProviderWrapper2(RequestFactoryHolder sourceProvider) {
      this.source = sourceProvider;
   }

   @Override
   public final Object get() {
      return RequestFactoryHolder.createServiceBundle();
   }

}
