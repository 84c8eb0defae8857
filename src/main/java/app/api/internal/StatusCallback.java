/*
 * Binder interface for receiving a Status. The stub passes its interface descriptor to BinderBase
 * and, for transaction code 1, reads a Status from the parcel and hands it to onStatus. Any other
 * code returns false.
 */
package app.api.internal;

import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
   void onStatus(Status status);

   public abstract static class StatusCallbackStub extends BinderBase implements StatusCallback {
      public StatusCallbackStub() {
         super("com.google.android.gms.common.api.internal.IStatusCallback");
      }

      public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
         switch(code) {
         case 1:
            this.onStatus(ParcelUtil.readParcelable(data, Status.CREATOR));
            return true;
         default:
            return false;
         }
      }
   }
}
