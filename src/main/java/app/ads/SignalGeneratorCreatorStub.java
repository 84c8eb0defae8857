/*
 * Binder stub base for a signal generator creator service: asInterface turns a binder into the
 * service interface, returning the in-process implementation directly when the binder has one
 * registered under the descriptor the constructor passes to BinderBase, and wrapping any other
 * binder in a proxy.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SignalGeneratorCreatorStub extends BinderBase implements ServiceInterface {
  /**
   * Casts an IBinder object into the service interface, creating a proxy if needed.
   */

  public static ServiceInterface asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    if (iin instanceof ServiceInterface) {
      return (ServiceInterface) iin;
    }
    return new SignalGeneratorCreatorProxy(obj);
  }

  protected SignalGeneratorCreatorStub() {
    super("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
  }
}
