/*
 * Provider that builds a Session whose callback forwards to an AdSource's handleEvent and runs on
 * the utility executor.
 */
package app.ads;

/** Returns a new {@link Session} on calls to {@link #get()}. */
public final class SessionCallbackProvider implements Provider3 {
  public final ViewBindings viewBindings;
  public final Provider2 provider;

  public SessionCallbackProvider(ViewBindings viewBindings, Provider2 viewProxy) {
    this.viewBindings = viewBindings;
    this.provider = viewProxy;
  }

  @Override
  public final Object get() {
    // The provider field itself is cast to SessionHolder rather than queried with get, so it must
    // implement that type.
    AdSource service = ((SessionHolder) provider).getSessionSource();
    return new Session(
        (SessionCallback) () -> service.handleEvent(), AdExecutors.utilityExecutor);
  }
}
