/*
 * Fans one object's ad callbacks out to up to five replaceable listeners, one per callback
 * interface it implements. Clicks go to contentListener, data to metadataListener, messages to
 * appEventListener and readiness to innerListener, while show, hide, dismiss, orientation, resume
 * and back all go to adListener. Every forwarding method and bind are synchronized on the relay,
 * so a rebind never lands in the middle of a delivered event. A listener field left null drops its
 * events.
 */
package app.ads;

import ads.client.AdClickListener;
import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import android.os.Bundle;

public final class AdListenerRelay implements AdClickListener, DataListener, OverlayListener, MessageListener, OverlayReadyListener {
   public AdClickListener contentListener;
   public DataListener metadataListener;
   public OverlayListener adListener;
   public MessageListener appEventListener;
   public OverlayReadyListener innerListener;

   /**
    * The token is ignored, and all listeners stay null until bind runs, so events arriving before
    * then are dropped.
    */
   public AdListenerRelay(EmptyMarker2 token) {
   }

   /**
    * Only delegates to bind on the given relay, which must not be null.
    */
   public static void setListeners(final AdListenerRelay relay, final AdClickListener contentListener, final DataListener metadataListener, final OverlayListener adListener, final MessageListener appEventListener, final OverlayReadyListener innerListener) {
      relay.bind(contentListener, metadataListener, adListener, appEventListener, innerListener);
   }

   /**
    * Replaces all five listeners at once; passing null for one disconnects that channel without
    * touching the others.
    */
   public synchronized void bind(AdClickListener contentListener, DataListener metadataListener, OverlayListener adListener, MessageListener appEventListener, OverlayReadyListener innerListener) {
      this.contentListener = contentListener;
      this.metadataListener = metadataListener;
      this.adListener = adListener;
      this.appEventListener = appEventListener;
      this.innerListener = innerListener;
   }

   @Override
   public synchronized void onAdClicked() {
      if (this.contentListener != null) {
         this.contentListener.onAdClicked();
      }
   }

   @Override
   public synchronized void onData(String name, Bundle data) {
      if (this.metadataListener != null) {
         this.metadataListener.onData(name, data);
      }
   }

   @Override
   public synchronized void onShow() {
      if (this.adListener != null) {
         this.adListener.onShow();
      }
   }

   @Override
   public synchronized void onHide() {
      if (this.adListener != null) {
         this.adListener.onHide();
      }
   }

   @Override
   public synchronized void onDismiss() {
      if (this.adListener != null) {
         this.adListener.onDismiss();
      }
   }

   @Override
   public synchronized void setOrientation(int orientation) {
      if (this.adListener != null) {
         this.adListener.setOrientation(orientation);
      }
   }

   @Override
   public synchronized void onResume() {
      if (this.adListener != null) {
         this.adListener.onResume();
      }
   }

   @Override
   public synchronized void onMessage(String name, String data) {
      if (this.appEventListener != null) {
         this.appEventListener.onMessage(name, data);
      }
   }

   @Override
   public synchronized void onBack() {
      if (this.adListener != null) {
         this.adListener.onBack();
      }
   }

   @Override
   public synchronized void onReady() {
      // Unlike the other callbacks, this never calls onReady on the stored listener: it requires
      // innerListener to be a CallbackAdapter2 and notifies that adapter's delegate directly.
      if (this.innerListener != null) {
         ((CallbackAdapter2)this.innerListener).delegate.notifyReady();
      }
   }
}
