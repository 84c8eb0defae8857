/*
 * Copies eight components out of a CoreComponents at construction and exposes some of them; close
 * detaches the lifecycle listener, and release stops the stoppable and unregisters this context
 * from the registry.
 */
package app.ads;

public class RequestContext {
  public final RequestData navigator;
  public final RequestConfig loader;
  public final LifecycleDispatcher cache;
  public final Stoppable dispatcher;
  public final Visitor session;
  public final AdRequestMetadata store;
  public final CompositeListener settings;
  public final ContextRegistry scheduler;

  public RequestContext(CoreComponents components) {
    this.navigator = CoreComponents.getClock(components);
    this.loader = CoreComponents.getStore(components);
    this.cache = CoreComponents.getRouter(components);
    this.dispatcher = CoreComponents.getCache(components);
    this.session = CoreComponents.getNetwork(components);
    this.store = CoreComponents.getLogger(components);
    this.settings = CoreComponents.getAuth(components);
    this.scheduler = CoreComponents.getScheduler(components);
  }

  public final LifecycleDispatcher getCache() {
    return this.cache;
  }

  public final RequestData getNavigator() {
    return this.navigator;
  }

  public final AdRequestMetadata getStore() {
    return this.store;
  }

  public final Visitor getSession() {
    return this.session;
  }

  /**
   * Returns the dispatcher from the composite listener on each call, not a stored value.
   */
  public final ListenerDispatcher getSettings() {
    return this.settings.getDispatcher();
  }

  /**
   * Passing null clears the listener; it does not stop the dispatcher or unregister, which release
   * does.
   */
  public void close() {
    this.cache.setListener(null);
  }

  public void release() {
    this.dispatcher.stop();
    this.scheduler.unregister(this);
  }
}
