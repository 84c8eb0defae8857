/*
 * Performs the resolution step for one posted error, but only while its callback is between
 * onStart and onStop. A result with its own resolution PendingIntent launches it through
 * GoogleApiActivity with request code 1. Otherwise, if the availability helper can build an intent
 * for the error code, it shows an error dialog with request code 2 and the callback as cancel
 * listener. Error 18 without such an intent shows a progress dialog and waits for a package
 * install that a DismissDialogTask handles. Anything else is reported straight through
 * setErrorState.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;

import app.common.Preconditions;

import com.google.android.gms.common.api.GoogleApiActivity;

import zenririx.ApiAvailability;
import zenririx.ConnectionResult;

public final class ResolutionRunnable implements Runnable {
   public final ResolutionLifecycleCallback callback;
   public final ConnectionInfo connectionInfo;

   public ResolutionRunnable(ResolutionLifecycleCallback callback, ConnectionInfo connectionInfo) {
      this.callback = callback;
      this.connectionInfo = connectionInfo;
   }

   public final void run() {
      if (this.callback.resolving) {
         ConnectionResult result = this.connectionInfo.getConnectionResult();
         if (result.hasResolution()) {
            ResolutionLifecycleCallback lifecycleCallback = this.callback;
            int clientId = this.connectionInfo.getClientId();
            PendingIntent resolution = Preconditions.checkNotNullRef(result.getResolution());
            lifecycleCallback.lifecycleFragment.startActivityForResult(GoogleApiActivity.createResolutionIntent(lifecycleCallback.getActivity(), resolution, clientId, false), 1);
         } else {
            ResolutionLifecycleCallback target = this.callback;
            ApiAvailability availability = target.apiAvailability;
            Activity activity = target.getActivity();
            int errorCode = result.getErrorCode();
            if (availability.createErrorResolutionIntent(activity, errorCode, (String)null) != null) {
               availability.showErrorDialogForFragment(target.getActivity(), target.lifecycleFragment, result.getErrorCode(), 2, target);
            } else if (result.getErrorCode() == 18) {
               Dialog dialog = availability.createProgressDialog(target.getActivity(), target);
               availability.listenForPackageInstall(target.getActivity().getApplicationContext(), new DismissDialogTask(this, dialog));
            } else {
               ResolutionLifecycleCallback.setErrorState(this.callback, result, this.connectionInfo.getClientId());
            }
         }
      }
   }
}
