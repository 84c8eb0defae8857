/*
 * Opens an inspector web page in a full-screen overlay and reports its closing or failure to an
 * AdInspectorListener. open() checks canOpen(), builds a web view, registers this controller on
 * its ad state, loads the configured URL and launches the overlay. onShow() marks the overlay as
 * opened, and onEnabledChanged(true) marks the page as loaded. Once both flags are set,
 * updateWindowInfo() pushes window info from the InspectorInfoProvider into the page.
 * setOrientation() destroys the web view and clears all per-session state so that another open can
 * follow.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.client.AdInspectorListener;
import ads.client.AdServiceRegistry;
import ad.overlay.OverlayLauncher;
import ad.overlay.OverlayListener;
import ads.ServiceLocator;
import ads.core.VerboseLog;

public final class AdInspectorController implements OverlayListener, BooleanCallback {

   /**
    * Set by onShow(). Together with loaded, it gates updateWindowInfo() and makes canOpen() refuse
    * a second open.
    */
   public boolean opened;
   /**
    * Set when onEnabledChanged(false) has already sent the listener an error, so setOrientation()
    * does not report a second close.
    */
   public boolean closed;
   /**
    * Clock time of the last successful open(), reset to 0 by setOrientation(). canOpen() refuses
    * until the reopen delay has passed since this time.
    */
   public long openedAt;
   public final Context context;
   public final VersionInfo versionInfo;
   /**
    * Must be set through setListener() before open(), because canOpen() fails while it is null.
    */
   public InspectorInfoProvider listener;
   public AdWebView inspectorWebView;
   public boolean loaded;
   public AdInspectorListener callback;

   public AdInspectorController(Context context, VersionInfo versionInfo) {
      this.context = context;
      this.versionInfo = versionInfo;
   }

   /**
    * Returns true only when the feature flag is on, a listener is set, no session is loaded or
    * opened, and the reopen delay has passed. Each refusal also sends the callback an error and
    * ignores a RemoteException. Example: with openedAt 1000 and a delay of 500, a call at time
    * 1400 is refused and a call at time 1500 is accepted.
    */
   public final synchronized boolean canOpen(final AdInspectorListener callback) {
      if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_INSPECTOR_ENABLED)) {
         AdLog.warn("Ad inspector had an internal error.");

         try {
            callback.onAdInspectorClosed(AdErrorFactory.create(16, null, null));
         } catch (RemoteException e) {
         }

         return false;
      } else if (this.listener == null) {
         AdLog.warn("Ad inspector had an internal error.");

         try {
            callback.onAdInspectorClosed(AdErrorFactory.create(16, null, null));
         } catch (RemoteException e) {
         }

         return false;
      } else if (!this.loaded && !this.opened && ServiceLocator.getClock().currentTimeMillis() >= this.openedAt + ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_INSPECTOR_REOPEN_DELAY_MS)).intValue()) {
         return true;
      } else {
         AdLog.warn("Ad inspector cannot be opened because it is already open.");

         try {
            callback.onAdInspectorClosed(AdErrorFactory.create(19, null, null));
         } catch (RemoteException e) {
         }

         return false;
      }
   }

   public final synchronized void open(final AdInspectorListener callback, NetworkExtrasHandler openParams) {
      if (this.canOpen(callback)) {
         try {
            ServiceLocator.getPlatformInfo();
            this.inspectorWebView = WebViewInitializer.createWebView(
               this.context, Config.createDefault(), "", false, false, null, null, this.versionInfo, null, null, null, WebViewOptions.create(), null, null
            );
         } catch (WebViewInitException e) {
            AdLog.error("Failed to obtain a web view for the ad inspector", e);

            try {
               callback.onAdInspectorClosed(AdErrorFactory.create(17, "Failed to obtain a web view for the ad inspector", null));
            } catch (RemoteException re) {
            }

            return;
         }

         // Without ad state the event listener cannot be registered, so the open is abandoned with
         // an error.
         AdWebView2 adState = this.inspectorWebView.getAdState();
         if (adState == null) {
            AdLog.warn("Failed to obtain a web view for the ad inspector");

            try {
               callback.onAdInspectorClosed(AdErrorFactory.create(17, "Failed to obtain a web view for the ad inspector", null));
            } catch (RemoteException e) {
            }

            return;
         }

         // The callback is stored only once the web view is usable. setOrientation() and
         // onEnabledChanged() report to it later.
         this.callback = callback;
         adState.initialize(null, null, null, null, null, false, null, null, null, null, null, null, null, null, openParams, null);
         adState.setAdEventListener(this);
         this.inspectorWebView.loadUrl((String) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_INSPECTOR_URL));
         ServiceLocator.getParamsCreator();
         OverlayLauncher.launch(this.context, new AdOverlayInfoParcel(this, this.inspectorWebView, 1, this.versionInfo), true);
         // openedAt is stamped after the overlay launch, so the reopen delay counts from that
         // launch.
         this.openedAt = ServiceLocator.getClock().currentTimeMillis();
      }
   }

   /**
    * Does nothing until both loaded and opened are set, so whichever of onShow() or
    * onEnabledChanged(true) comes second triggers the push. The message is sent from the
    * lightweight executor.
    */
   public final synchronized void updateWindowInfo() {
      if (this.loaded && this.opened) {
         AdExecutors.lightweightExecutor.execute(() -> this.inspectorWebView.onMessage("window.inspectorInfo", this.listener.getWindowInfo().toString()));
      }
   }

   @Override
   public final synchronized void setOrientation(int orientation) {
      // The web view is destroyed first. The fields below are reset whether or not a callback was
      // stored.
      this.inspectorWebView.destroy();
      // Skips the close report when onEnabledChanged(false) has already sent an error.
      if (!this.closed) {
         VerboseLog.logVerbose("Inspector closed.");
         if (this.callback != null) {
            try {
               this.callback.onAdInspectorClosed(null);
            } catch (RemoteException e) {
            }
         }
      }

      // Resetting openedAt to 0 lets canOpen() accept the next open without waiting out the reopen
      // delay.
      this.opened = false;
      this.loaded = false;
      this.openedAt = 0L;
      this.closed = false;
      this.callback = null;
   }

   @Override
   public final synchronized void onEnabledChanged(boolean enabled) {
      // true marks the page as loaded and may push window info. false reports an error, sets
      // closed and destroys the web view.
      if (enabled) {
         VerboseLog.logVerbose("Ad inspector loaded.");
         this.loaded = true;
         this.updateWindowInfo();
      } else {
         AdLog.warn("Ad inspector failed to load.");

         try {
            if (this.callback != null) {
               this.callback.onAdInspectorClosed(AdErrorFactory.create(17, null, null));
            }
         } catch (RemoteException e) {
         }

         this.closed = true;
         this.inspectorWebView.destroy();
      }
   }

   @Override
   public final synchronized void onShow() {
      this.opened = true;
      this.updateWindowInfo();
   }

   /**
    * The remaining overlay events need no action here.
    */
   @Override
   public final void onBack() {
   }

   @Override
   public final void onDismiss() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onHide() {
   }

   public final void setListener(InspectorInfoProvider listener) {
      this.listener = listener;
   }
}
