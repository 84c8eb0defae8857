/*
 * Wraps one error parcel and, when accepted, hands it to the ErrorReceiver it is given; any other
 * argument fails the cast.
 */
package app.ads;

import ads.client.AdErrorParcel;

/** Informs an ErrorReceiver of an error. */
public final class CallbackConsumer2 implements ValueCallback2 {

  public final AdErrorParcel callback;

  public CallbackConsumer2(AdErrorParcel errorParcel) {
    callback = errorParcel;
  }

  @Override
  public final void accept(Object obj) {
    ((ErrorReceiver) obj).onError(callback);
  }
}
