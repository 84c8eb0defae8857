/*
 * Fetches the adapter view from the mediation service held in a ValueBundle, converting any
 * RemoteException from that call into a JsonTypeException.
 */
package app.ads;

import android.os.RemoteException;

public final class RemoteResultSupplier implements ResultSource {
  public final ValueBundle delegate;

  public RemoteResultSupplier(ValueBundle delegate) {
    this.delegate = delegate;
  }

  @Override
  public final FGw$.Hv0_2 fetchResult() throws JsonTypeException {
    ValueBundle bundle = this.delegate;

    try {
      // bundle.value must be a MediationAdapterService, or the cast throws.
      return ((MediationAdapterService) bundle.value).getAdapterView();
    } catch (RemoteException e) {
      throw new JsonTypeException(e);
    }
  }
}
