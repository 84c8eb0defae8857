/*
 * Turns full-screen show and dismiss callbacks into the mediation listener's opened and closed
 * events for the stored adapter. Other full-screen callbacks keep the behaviour of
 * FullScreenContentCallback.
 */
package app.ads.admob;

import adcore.FullScreenContentCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.MediationListener;

public final class AdapterUnsubscriber
   extends FullScreenContentCallback {

   public final AbstractAdViewAdapter adapter;

   public final MediationListener listener;

   public AdapterUnsubscriber(AbstractAdViewAdapter adapter,
                              MediationListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      listener.onAdOpened(adapter);
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      listener.onAdClosed(adapter);
   }
}
