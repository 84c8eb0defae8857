/*
 * Connects a binder callback for custom template ads to local code: asInterface turns an IBinder
 * into an AdEventCallback, and dispatchTransaction unpacks incoming transaction code 1 into a
 * RemoteServiceApi and passes it to notifyResult.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdLoadedListenerStub extends BinderBase implements AdEventCallback {
  public AdLoadedListenerStub(){
    super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
  }

  /**
   * Returns null for a null binder and the local object when the binder is in this process and
   * implements AdEventCallback; otherwise it returns a proxy that forwards calls across the
   * binder.
   */
  public static AdEventCallback asInterface(IBinder binder) {
    AdEventCallback result;
    AdEventCallback callback;
    if (binder == null) {
      result = null;
    } else {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
      if (localInterface instanceof AdEventCallback) {
        callback = (AdEventCallback)localInterface;
      } else {
        callback = new AdEventCallbackProxy(binder);
      }

      result = callback;
    }

    return result;
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    boolean handled;
    // Only code 1 is handled here; every other code returns false, which tells the caller the
    // transaction was not consumed.
    if (code == 1) {
      IBinder binder = data.readStrongBinder();
      RemoteServiceApi customTemplateAd;
      if (binder == null) {
        customTemplateAd = null;
      } else {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (localInterface instanceof RemoteServiceApi) {
          customTemplateAd = (RemoteServiceApi)localInterface;
        } else {
          customTemplateAd = new NativeAdProxy(binder);
        }
      }

      // Runs after the binder argument is read and before the callback fires, so the parcel is
      // checked once its expected contents have been taken.
      ParcelUtil.enforceNoDataAvail(data);
      this.notifyResult(customTemplateAd);
      reply.writeNoException();
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }
}
