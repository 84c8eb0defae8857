/*
 * Keeps one error parcel and, when invoked, casts the given object to the app-open full-screen
 * callback and reports that parcel through its failed-to-show method; an object of any other type
 * makes the cast throw ClassCastException.
 */
package app.ads;

import ads.client.AdErrorParcel;

/** Delivers a stored {@link AdErrorParcel} to an {@link AppOpenFullScreenCallback}. */
public final class ConsumerAdapter6 implements RemoteInvocation {

  public final AdErrorParcel responder;

  public ConsumerAdapter6(AdErrorParcel responder) {
    this.responder = responder;
  }

  @Override
  public final void invoke(Object appOpenFullScreenCallback) {
    AdErrorParcel error = responder;
    ((AppOpenFullScreenCallback) appOpenFullScreenCallback).onFailedToShow(error);
  }
}
