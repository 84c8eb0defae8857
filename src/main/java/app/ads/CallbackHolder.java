package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import ads.client.AdCallbackHolder;
import ads.client.AdResultParcel;

/**
 * Holder class for the client's {@link AdCallbackHolder}; the ad manager of a full-screen ad is made
 * with it as its adapter creator.
 */
public final class CallbackHolder extends RequestInfoStub implements ResultCallback3 {

  /**
   * Holds the current client callback; setCallback replaces it atomically.
   */
  public final AtomicReference<AdCallbackHolder> callbackRef = new AtomicReference<>();

  public final void setCallback(AdCallbackHolder client) {
    callbackRef.set(client);
  }

  @Override
  public final void onResult(AdResultParcel listener) {
      AtomicReference ref = this.callbackRef;
      ActionAdapter act = new ActionAdapter(listener);
      // Each result is sent through RemoteCallHelper to whichever callback is set at that moment.
      RemoteCallHelper.invokeRemote(ref, act);
  }
}
