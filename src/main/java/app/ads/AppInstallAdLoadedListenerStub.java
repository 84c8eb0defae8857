/*
 * Base for binder-side implementations of the app-install-ad-loaded listener interface, and
 * converter from a raw IBinder to that interface.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppInstallAdLoadedListenerStub extends BinderBase implements AppInstallAdLoadedListener {
   /**
    * Returns null for a null binder, the local object when it already implements the interface,
    * and otherwise a proxy that forwards calls over the binder.
    */
   public static AppInstallAdLoadedListener asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
         return iface instanceof AppInstallAdLoadedListener ? (AppInstallAdLoadedListener)iface : new AppInstallAdLoadedListenerProxy(binder);
      }
   }

   protected AppInstallAdLoadedListenerStub() {
      super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
   }


}
