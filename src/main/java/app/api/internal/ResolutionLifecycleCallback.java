/*
 * Resolves one connection error at a time for a lifecycle fragment. setPendingError accepts an
 * error only when none is pending and posts a ResolutionRunnable to the main looper, which opens a
 * resolution activity (request code 1) or an error dialog (request code 2). onActivityResult and
 * onCancel end the attempt through clearError, which calls onResolutionFailed, or through
 * setError, which calls onResolutionError. Both empty pendingError first so that a new error can
 * be accepted. A pending error survives recreation through onSaveInstanceState and onCreate.
 */
package app.api.internal;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.measurement.LooperHandler;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import zenririx.ApiAvailability;
import zenririx.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResolutionLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
   public final ApiAvailability apiAvailability;
   public final AtomicReference<ConnectionInfo> pendingError;
   public final Handler handler;
   /**
    * Volatile because the posted runnable reads it. It is true only between onStart and onStop,
    * and a runnable that finds it false does nothing, leaving the error pending.
    */
   public volatile boolean resolving;

   public ResolutionLifecycleCallback(LifecycleFragment fragment, ApiAvailability apiAvailability) {
      super(fragment);
      this.pendingError = new AtomicReference<>(null);
      this.handler = new LooperHandler(Looper.getMainLooper());
      this.apiAvailability = apiAvailability;
   }

   public static final int getErrorCode(ConnectionInfo info) {
      return info == null ? -1 : info.getClientId();
   }

   @Override
   public void onStop() {
      super.onStop();
      this.resolving = false;
   }

   public abstract void onResolutionError(ConnectionResult result, int clientId);

   public abstract void onResolutionFailed();

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      ConnectionInfo info = this.pendingError.get();
      // Saved only when an error is pending; onCreate reads the resolving_error flag to decide
      // whether the other three keys hold data.
      if (info != null) {
         outState.putBoolean("resolving_error", true);
         outState.putInt("failed_client_id", info.getClientId());
         outState.putInt("failed_status", info.getConnectionResult().getErrorCode());
         outState.putParcelable("failed_resolution", info.getConnectionResult().getResolution());
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      this.resolving = true;
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      if (savedState != null) {
         AtomicReference<ConnectionInfo> errorRef = this.pendingError;
         ConnectionInfo info;
         if (savedState.getBoolean("resolving_error", false)) {
            ConnectionResult result = new ConnectionResult(savedState.getInt("failed_status"), (PendingIntent)savedState.getParcelable("failed_resolution"));
            int clientId = savedState.getInt("failed_client_id", -1);
            info = new ConnectionInfo(result, clientId);
         } else {
            info = null;
         }

         errorRef.set(info);
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      ConnectionInfo info = this.pendingError.get();
      // Request code 1 returns from the resolution activity: OK (-1) clears, canceled (0) reports
      // the detail from the intent, defaulting to 13, and other result codes report the stored
      // error. Request code 2 returns from the error dialog: an availability of 0 clears, error 18
      // on both sides keeps waiting, and anything else reports the stored error. Unknown request
      // codes also report the stored error.
      if (requestCode != 1) {
         if (requestCode == 2) {
            int availability = this.apiAvailability.checkGooglePlayServices(this.getActivity());
            if (availability == 0) {
               this.clearError();
               return;
            }

            if (info == null) {
               return;
            }

            if (info.getConnectionResult().getErrorCode() == 18 && availability == 18) {
               return;
            }
         }
      } else if (resultCode == -1) {
         this.clearError();
         return;
      } else if (resultCode == 0) {
         if (info == null) {
            return;
         }

         int detail;
         if (data != null) {
            detail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
         } else {
            detail = 13;
         }

         this.setError(new ConnectionResult(detail, (PendingIntent)null, info.getConnectionResult().toString()), getErrorCode(info));
         return;
      }

      if (info != null) {
         this.setError(info.getConnectionResult(), info.getClientId());
      }
   }

   public final void onCancel(DialogInterface dialog) {
      // Dismissing the dialog always reports code 13, with the pending client id, or -1 when
      // nothing is pending.
      this.setError(new ConnectionResult(13, (PendingIntent)null), getErrorCode(this.pendingError.get()));
   }

   public final void setError(ConnectionResult result, int clientId) {
      this.pendingError.set(null);
      this.onResolutionError(result, clientId);
   }

   public final void setPendingError(ConnectionResult result, int clientId) {
      ConnectionInfo info = new ConnectionInfo(result, clientId);
      // compareAndSet drops any error raised while another is pending. The first one stays until
      // setError or clearError empties the slot.
      if (this.pendingError.compareAndSet(null, info)) {
         this.handler.post(new ResolutionRunnable(this, info));
      }
   }

   public final void clearError() {
      this.pendingError.set(null);
      this.onResolutionFailed();
   }

   public static void setErrorState(ResolutionLifecycleCallback callback, ConnectionResult result, int clientId) {
      callback.setError(result, clientId);
   }

   public static void clearErrorState(ResolutionLifecycleCallback callback) {
      callback.clearError();
   }
}
