/*
 * Holds a single CompositeListenerFactory, created when the class initializes and returned by
 * getInstance.
 */
package app.ads;

public final class SchedulerHolder {

  public static final CompositeListenerFactory INSTANCE = new CompositeListenerFactory();

  public static CompositeListenerFactory getInstance() {
    return INSTANCE;
  }
}
