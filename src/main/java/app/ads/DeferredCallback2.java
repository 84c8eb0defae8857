/*
 * When run, passes eventName and eventData to qQ1 on the object zzcgv._m returns for owner, and
 * does nothing if that object is null.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class DeferredCallback2 implements Runnable {

   public final zzcgv owner;
   public final String eventName;
   public final String eventData;


   public DeferredCallback2(zzcgv owner, String eventName, String eventData) {
      this.owner = owner;
      this.eventName = eventName;
      this.eventData = eventData;
   }

   @Override
   public final void run() {
      if(zzcgv._m(this.owner) != null)
         zzcgv._m(this.owner).qQ1(this.eventName, this.eventData);

   }
}
