/*
 * Host base class tied to one AppContext: it takes the context's runtime and routes executor
 * checks to the context's scheduler.
 */
package app.analytics2;

import app.common.Preconditions;

public class ServiceBinder extends DelegatingHost {
   public final AppContext service;

   public ServiceBinder(AppContext service) {
      super(service.getRuntime());
      Preconditions.checkNotNullRef(service);
      this.service = service;
   }

   /** The service's components run on the service's worker. */
   @Override
   public void assertOnExecutor() {
      service.getScheduler().assertOnExecutor();
   }
}
