/*
 * A scheduled thread pool with a core size of three threads, each made by the given factory.
 */
package app.ads;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class BoundedScheduledExecutor extends ScheduledThreadPoolExecutor {

   public BoundedScheduledExecutor(int corePoolSize, ThreadFactory factory) {
      super(3, factory);
   }
}
