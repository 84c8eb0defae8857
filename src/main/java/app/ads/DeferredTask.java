/*
 * Runnable that stores a task callback and a name given at construction.
 */
package app.ads;

public final class DeferredTask implements Runnable {
   public final TaskCallback callback;
   public final String name;

   public DeferredTask(TaskCallback callback, String name, long start, long end) {
      this.callback = callback;
      this.name = name;
   }

   @Override
   public final void run() {
   }
}
