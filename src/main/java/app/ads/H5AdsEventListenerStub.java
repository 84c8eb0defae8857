/*
 * Base for binder-side listeners, plus asInterface, which turns an IBinder into a listener.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub implementation of {@link H5AdsEventListener}.
 */
public abstract class H5AdsEventListenerStub extends BinderBase
    implements H5AdsEventListener {

  /**
   * Null gives null; a binder in the same process that already implements the interface is
   * returned directly, and any other binder is wrapped in an H5AdsEventListenerProxy.
   */
  public static H5AdsEventListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface =
        binder.queryLocalInterface(
            "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    if (iface instanceof H5AdsEventListener) {
      return (H5AdsEventListener) iface;
    }
    return new H5AdsEventListenerProxy(binder);
  }

  protected H5AdsEventListenerStub() {
    super("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
  }
}
