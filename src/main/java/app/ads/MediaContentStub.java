/*
 * Turns incoming binder transactions into calls on the abstract media controller methods, chosen
 * by transaction code. Codes 2 to 9 each read any arguments from the data parcel, call one method,
 * write the no-exception header and any result to the reply, and return true. Any other code
 * returns false.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Binder stub that dispatches incoming media content calls to the {@link MediaController} methods. */
public abstract class MediaContentStub extends BinderBase implements MediaController {

  public MediaContentStub() {
    super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 2:
        // Codes 2, 5 and 6 share one form: a float getter whose value is written after the
        // no-exception header.
        float duration = getDuration();
        reply.writeNoException();
        reply.writeFloat(duration);
        return true;
      case 3:
        ObjectWrapper image =
            ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        setVideoMediaView(image);
        reply.writeNoException();
        return true;
      case 4:
        // Codes 4 and 7 return interfaces through ParcelUtil.writeStrongInterface instead of a
        // float.
        IInterface mainImage = getVideoMediaView();
        reply.writeNoException();
        ParcelUtil.writeStrongInterface(reply, mainImage);
        return true;
      case 5:
        float currentTime = getCurrentTime();
        reply.writeNoException();
        reply.writeFloat(currentTime);
        return true;
      case 6:
        float aspectRatio = getAspectRatio();
        reply.writeNoException();
        reply.writeFloat(aspectRatio);
        return true;
      case 7:
        IInterface videoController = getVideoController();
        reply.writeNoException();
        ParcelUtil.writeStrongInterface(reply, videoController);
        return true;
      case 8:
        boolean hasVideo = hasVideoContent();
        reply.writeNoException();
        ParcelUtil.writeBoolean(reply, hasVideo);
        return true;
      case 9:
        IBinder binder = data.readStrongBinder();
        ChangedListenerStub listener;
        // A null binder yields a null listener, which is then passed as is to setVideoCallbacks.
        if (binder == null) {
          listener = null;
        } else {
          // A binder from this process whose local interface is already a ChangedListenerStub is
          // used directly; any other binder is wrapped in a new ChangedListenerStub.
          IInterface queryLocal =
              binder.queryLocalInterface(
                  "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
          listener =
              queryLocal instanceof ChangedListenerStub
                  ? (ChangedListenerStub) queryLocal
                  : new ChangedListenerStub(binder);
        }
        ParcelUtil.enforceNoDataAvail(data);
        setVideoCallbacks(listener);
        reply.writeNoException();
        return true;
      default:
        // Unknown codes write nothing to the reply.
        return false;
    }
  }
}
