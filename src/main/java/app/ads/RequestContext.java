package app.ads;

public class RequestContext {
  public final RequestData navigator;
  public final RequestConfig loader;
  public final LifecycleDispatcher cache;
  public final ActionDispatcher dispatcher;
  public final SessionInfo session;
  public final DataStore store;
  public final SettingsHolder settings;
  public final ContextRegistry scheduler;

  /**
   * Each field is read once here and is final, so later changes inside components are not seen.
   */
  public RequestContext(CoreComponents components) {
    this.navigator = CoreComponents.getNavigator(components);
    this.loader = CoreComponents.getLoader(components);
    this.cache = CoreComponents.getCache(components);
    this.dispatcher = CoreComponents.getDispatcher(components);
    this.session = CoreComponents.getSession(components);
    this.store = CoreComponents.getStore(components);
    this.settings = CoreComponents.getSettings(components);
    this.scheduler = CoreComponents.getScheduler(components);
  }

  public final LifecycleDispatcher getCache() {
    return this.cache;
  }

  public final RequestData getNavigator() {
    return this.navigator;
  }

  public final DataStore getStore() {
    return this.store;
  }

  public final SessionInfo getSession() {
    return this.session;
  }

  /**
   * Unlike the other getters, asks the settings holder on every call instead of returning a stored
   * field.
   */
  public final SettingsDispatcher getSettings() {
    return this.settings.getDispatcher();
  }

  /**
   * Only detaches the cache listener; release separately stops the dispatcher and unregisters from
   * the scheduler.
   */
  public void close() {
    this.cache.setListener(null);
  }

  public void release() {
    this.dispatcher.stop();
    this.scheduler.unregister(this);
  }
}
