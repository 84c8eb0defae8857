package app.ads;

import android.os.RemoteException;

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

  /**
   * Loads the named adapter class with this class's loader and makes it with its no-argument
   * constructor. An adapter that is itself an IMediationAdapter is handed out as it is; an adapter
   * of the mediation API (a CustomAdapter, or a legacy adapter with a lifecycle) is wrapped in a
   * MediationAdapterWrapper; any other fails like a class that cannot be loaded.
   */
  @Override
  public final AdServiceInterface4 createAdapter(String adapterClassName) throws RemoteException {
      Object adapter = instantiate(adapterClassName, "mediation adapter");
      if (adapter instanceof AdServiceInterface4) {
          return (AdServiceInterface4) adapter;
      }
      if (adapter instanceof app.ads.mediation.CustomAdapter) {
          return new MediationAdapterWrapper((app.ads.mediation.CustomAdapter) adapter);
      }
      if (adapter instanceof app.ads.mediation.LifecycleAdapter) {
          return new MediationAdapterWrapper((app.ads.mediation.LifecycleAdapter) adapter);
      }
      AdLog.warn("Mediation adapter " + adapterClassName + " cannot be wrapped.");
      throw new RemoteException();
  }

  /** Loads and makes the named class like createAdapter; it must itself be a bidding adapter. */
  @Override
  public final MediationAdapterService createRtbAdapter(String adapterClassName) throws RemoteException {
      Object adapter = instantiate(adapterClassName, "RTB adapter");
      if (adapter instanceof MediationAdapterService) {
          return (MediationAdapterService) adapter;
      }
      AdLog.warn("Class " + adapterClassName + " is not an RTB adapter.");
      throw new RemoteException();
  }

  /** The named class, loaded with this class's loader and made with its no-argument constructor. */
  private static Object instantiate(String className, String kind) throws RemoteException {
      try {
          return Class.forName(className, false, CallbackHolder.class.getClassLoader())
                  .getDeclaredConstructor().newInstance();
      } catch (Throwable t) {
          AdLog.warn("Could not instantiate " + kind + ": " + className + ".", t);
          throw new RemoteException();
      }
  }
}
