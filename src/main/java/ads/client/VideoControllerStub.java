/*
 * Receives remote calls for a video controller and turns each transaction code into a call on the
 * abstract VideoController methods a subclass supplies. For each handled code, arguments are read
 * from the request parcel and the method runs. A no-exception marker is then written to the reply,
 * followed by any result. asInterface does the reverse lookup, giving callers either the local
 * object or a proxy for a remote binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

public abstract class VideoControllerStub extends BinderBase
    implements VideoController
{

    public VideoControllerStub()
    {
        // This descriptor matches the string that asInterface passes to queryLocalInterface.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static VideoController asInterface(IBinder ibinder)
    {
        if(ibinder == null)
        {
            return null;
        }
        IInterface obj = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if(obj instanceof VideoController)
        {
            return (VideoController)obj;
        } else
        {
            return new VideoControllerProxy(ibinder);
        }
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int j) throws RemoteException
    {
        switch(i)
        {
        default:
            // Codes outside 1 to 13 return false without reading or writing either parcel.
            return false;

        case 1: // '\001'
            play();
            parcel1.writeNoException();
            return true;

        case 2: // '\002'
            pause();
            parcel1.writeNoException();
            return true;

        case 3: // '\003'
            boolean flag = ParcelUtil.readBoolean(parcel);
            // enforceNoDataAvail checks for leftover bytes after the boolean argument before mute
            // runs.
            ParcelUtil.enforceNoDataAvail(parcel);
            mute(flag);
            parcel1.writeNoException();
            return true;

        case 4: // '\004'
            flag = isMuted();
            // The no-exception marker precedes the return value in every case, so the reading side
            // can check for an exception before it reads the result.
            parcel1.writeNoException();
            ParcelUtil.writeBoolean(parcel1, flag);
            return true;

        case 5: // '\005'
            j = getPlaybackState();
            parcel1.writeNoException();
            parcel1.writeInt(j);
            return true;

        case 6: // '\006'
            float f = getDuration();
            parcel1.writeNoException();
            parcel1.writeFloat(f);
            return true;

        case 7: // '\007'
            float f1 = getCurrentTime();
            parcel1.writeNoException();
            parcel1.writeFloat(f1);
            return true;

        case 8: // '\b'
            IBinder ibinder = parcel.readStrongBinder();
            AdVideoListener obj;
            // The callback binder goes through the same lookup as asInterface. A null binder stays
            // null, a same-process AdVideoListener is used as is, and anything else is wrapped in
            // a VideoLifecycleCallbacksProxy.
            if(ibinder == null)
            {
                obj = null;
            } else
            {
                IInterface obj1 = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                if(obj1 instanceof AdVideoListener)
                {
                    obj = (AdVideoListener)obj1;
                } else
                {
                    obj = new VideoLifecycleCallbacksProxy(ibinder);
                }
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            setVideoListener(obj);
            parcel1.writeNoException();
            return true;

        case 9: // '\t'
            float f2 = getAspectRatio();
            parcel1.writeNoException();
            parcel1.writeFloat(f2);
            return true;

        case 10: // '\n'
            flag = isCustomControlsEnabled();
            parcel1.writeNoException();
            ParcelUtil.writeBoolean(parcel1, flag);
            return true;

        case 11: // '\013'
            AdVideoListener callbacks = getVideoListener();
            parcel1.writeNoException();
            // The listener is written as a strong interface, so the other side receives a binder
            // it can call back.
            ParcelUtil.writeStrongInterface(parcel1, callbacks);
            return true;

        case 12: // '\f'
            boolean flag1 = isClickToExpandEnabled();
            parcel1.writeNoException();
            ParcelUtil.writeBoolean(parcel1, flag1);
            return true;

        case 13: // '\r'
            stop();
            // Code 13 breaks out of the switch instead of returning, so the shared lines below
            // write the no-exception marker and return true.
            break;
        }
        parcel1.writeNoException();
        return true;
    }
}
