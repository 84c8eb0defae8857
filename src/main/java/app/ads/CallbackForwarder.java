package app.ads;

import ads.SignalListener;

/** Forwards {@link SignalListener} callbacks to the policy of a {@link RequestFactory}. */
public final class CallbackForwarder implements SignalListener {
  public final RequestFactory owner;

  public CallbackForwarder(RequestFactory requestFactory) {
    this.owner = requestFactory;
  }

  @Override
  public final void onLoaded() {
    // The policy is fetched from the owner on every callback; nothing is cached here.
    RequestFactory.getPolicy(owner).onLoadedTask();
  }

  @Override
  public final void onError() {
    RequestFactory.getPolicy(owner).onErrorTask();
  }
}
