/*
 * Decodes incoming binder transactions for an app-open ad interface and routes each transaction
 * code to one abstract method that subclasses implement. Each case reads its arguments from data
 * in the order the caller wrote them and runs the ParcelUtil no-data check. It then calls the
 * method, writes the no-exception header to reply, and writes any result after that header. Codes
 * outside 2 to 7 return false and are not handled here.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import ads.client.AdCallbackBase;
import ads.client.AdCallbackHolder;

public abstract class AppOpenAdStub extends BinderBase implements AppOpenAd {

    public AppOpenAdStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Both stay null when the caller sends a null binder, and the matching setter then
        // receives null.
        AppOpenCallback presentationCallback = null;
        AppOpenFullScreenCallback fullScreenCallback = null;

        switch (code) {
            case 2:
                IInterface videoController = getVideoController();
                // The header goes before the result because a reader of the reply expects the
                // exception status first.
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, videoController);
                return true;
            case 3:
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // A binder from this process returns its own callback object here and is used
                    // directly; any other binder is wrapped in a new proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
                    if (localInterface instanceof AppOpenCallback) {
                        presentationCallback = (AppOpenCallback) localInterface;
                    } else {
                        presentationCallback = new AppOpenCallback(binder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(data);
                setPresentationCallback(presentationCallback);
                reply.writeNoException();
                return true;
            case 4:
                // The wrapper binder comes first and the callback binder second; reading them in
                // the other order would swap the two arguments.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder fullScreenBinder = data.readStrongBinder();
                if (fullScreenBinder != null) {
                    IInterface localInterface2 = fullScreenBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
                    if (localInterface2 instanceof AppOpenFullScreenCallback) {
                        fullScreenCallback = (AppOpenFullScreenCallback) localInterface2;
                    } else {
                        fullScreenCallback = new AppOpenCallbackProxy2(fullScreenBinder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(data);
                setFullScreenCallback(wrapper, fullScreenCallback);
                reply.writeNoException();
                return true;
            case 5:
                IInterface adInfo = this.getAdInfo();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, adInfo);
                return true;
            case 6:
                boolean immersive = ParcelUtil.readBoolean(data);
                ParcelUtil.enforceNoDataAvail(data);
                setImmersiveMode(immersive);
                reply.writeNoException();
                return true;
            case 7:
                AdCallbackHolder adCallback = AdCallbackBase.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                setAdCallback(adCallback);
                reply.writeNoException();
                return true;
            // Code 1 and any other unlisted code fall through to here.
            default:
                return false;
        }
    }
}
