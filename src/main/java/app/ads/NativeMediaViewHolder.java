/*
 * Wraps a remote native-ad delegate, exposing its name as text and building a MediaView at
 * construction. The view is kept only when the delegate's context can be unwrapped and the
 * delegate returns true for the wrapped view; otherwise mediaView stays null.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.nativead.MediaListener;
import adsapi.VideoOptions;
import app.ads.ObjectUnwrapper;

import com.google.android.gms.ads.formats.MediaView;

public final class NativeMediaViewHolder implements MediaListener, responseinfo.Handle {
    public final RemoteServiceApi delegate;
    public final MediaView mediaView;
    public final VideoOptions callbackHelper = new VideoOptions();

    public NativeMediaViewHolder(RemoteServiceApi delegate) {
        this.delegate = delegate;
        Context context = null;
        MediaView mediaView = null;

        try {
            context = (Context) ObjectUnwrapper.unwrap(delegate.getWrapper());
        } catch (NullPointerException | RemoteException e) {
            // Unwrap failures, including a null pointer, are logged rather than thrown and leave
            // context null, so no view is built.
            AdLog.warn("", e);
        }

        if (context != null) {
            MediaView tempView = new MediaView(context);

            try {
                // A false result or a RemoteException discards the temporary view.
                if (true == this.delegate.unregister(ObjectUnwrapper.wrap(tempView))) {
                    mediaView = tempView;
                }
            } catch (RemoteException e) {
                AdLog.warn("", e);
            }
        }

        this.mediaView = mediaView;
    }

    public final RemoteServiceApi getDelegate() {
        return this.delegate;
    }

    @Override
    public final String getText() {
        try {
            return this.delegate.getName();
        } catch (RemoteException e) {
            AdLog.warn("", e);
            // A remote failure yields null instead of an exception.
            return null;
        }
    }
}
