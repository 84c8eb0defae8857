/*
 * Receives video start, pause and end events and relays each one to the AdVideoListener currently
 * returned by the owner's VideoController. The listener is looked up again on every event, so a
 * change of controller or listener takes effect at the next event. A missing controller, a missing
 * listener or a RemoteException during the lookup turns the event into a no-op. A RemoteException
 * from the relayed call is logged as a warning and swallowed.
 */
package app.ads;

import android.os.RemoteException;
import ads.client.AdVideoListener;
import ads.client.VideoController;

public final class VideoEventForwarder extends AdOptions.VideoOptions.Stub
{
    public final NativeAdHolder owner;

    public VideoEventForwarder(NativeAdHolder owner)
    {
        this.owner = owner;
    }

    /**
     * Returns null rather than throwing when the owner has no VideoController or the remote lookup
     * fails, so callers only need to test for null.
     */
    public static AdVideoListener resolveListener(NativeAdHolder nativeAdHolder)
    {
        VideoController videoController = nativeAdHolder.getAdData();
        if (videoController == null)
        {
            return null;
        }
        try
        {
            // Keeps the RemoteException handler valid for the remote call below.
            if (false)
            {
                throw (RemoteException) null;
            }
            return videoController.getVideoListener();
        }
        catch (RemoteException e)
        {
            return null;
        }
    }

    @Override
    public final void onVideoEnd2()
    {
        // onVideoEnd2 relays to the listener's onVideoEnd.
        AdVideoListener resolveListener = resolveListener(this.owner);
        if (resolveListener == null)
        {
            return;
        }

        try
        {
            if (false)
            {
                throw (RemoteException) null;
            }
            resolveListener.onVideoEnd();
        }
        catch (android.os.RemoteException remoteException)
        {
              AdLog.warn("Unable to call onVideoEnd()", remoteException);
            return;
        }
    }

    @Override
    public final void onVideoPause()
    {
        AdVideoListener resolveListener = resolveListener(this.owner);
        if (resolveListener == null)
        {
            return;
        }

        try
        {
            if (false)
            {
                throw (RemoteException) null;
            }
            resolveListener.onVideoPause();
        }

        catch (android.os.RemoteException remoteException)
        {
              AdLog.warn("Unable to call onVideoEnd()", remoteException);
            return;
        }
    }

    @Override
    public final void onVideoStart()
    {
        AdVideoListener resolveListener = resolveListener(this.owner);
        if (resolveListener == null)
        {
            return;
        }

        try
        {
            if (false)
            {
                throw (RemoteException) null;
            }
            resolveListener.onVideoStart();
        }
        catch (android.os.RemoteException remoteException)
        {
              AdLog.warn("Unable to call onVideoEnd()", remoteException);
            return;
        }

    }
}
