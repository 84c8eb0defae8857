/*
 * Runnable that captures a request, handler, context and extras, and when run passes the request's
 * source and params, with the context and extras, to the handler's dispatch method on whatever
 * thread runs it.
 */
package app.ads;

public final class DispatchTask4 implements Runnable {
   public final DispatchRequest request;
   public final DispatchHandler handler;
   public final DispatchContext context;
   public final DispatchExtras extras;

   public DispatchTask4(DispatchRequest request, DispatchHandler handler, DispatchContext context, DispatchExtras extras) {
      this.request = request;
      this.handler = handler;
      this.context = context;
      this.extras = extras;
   }

   @Override
   public final void run() {
      DispatchRequest request = this.request;
      DispatchHandler handler = this.handler;
      DispatchContext context = this.context;
      DispatchExtras extras = this.extras;
      handler.dispatch(request.source, request.params, context, extras);
   }
}
