/*
 * Base for binder-side implementations of the publisher-ad-view-loaded listener interface, and
 * converter from a raw IBinder to that interface.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PublisherAdViewLoadedListenerStub extends BinderBase implements PublisherAdViewLoadedListener {
   /**
    * Returns null for a null binder, the local object when it already implements the interface,
    * and otherwise a proxy that forwards calls over the binder.
    */
   public static PublisherAdViewLoadedListener asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
         return iface instanceof PublisherAdViewLoadedListener ? (PublisherAdViewLoadedListener)iface : new PublisherAdViewLoadedListenerProxy(binder);
      }
   }

   protected PublisherAdViewLoadedListenerStub() {
      super("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
   }


}
