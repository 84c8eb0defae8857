/*
 * Takes a one-time snapshot of an image from a MediaInfoService in the constructor: the drawable
 * unwrapped from getSession, the content URI, and getVolume as the scale. Each remote call sits in
 * its own try block, so a RemoteException is logged and leaves a fallback (null drawable or URI,
 * scale 1.0) without stopping the later calls. getVersion and getCount are also called, but their
 * return values are not kept.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import app.nativead.AdRequest;

public final class NativeAdImage extends AdRequest.AdRequestCallback {
   public final MediaInfoService delegate;
   public final Uri uri;
   public final double scale;
   public final Drawable drawable;

   public NativeAdImage(MediaInfoService delegate) {
      this.delegate = delegate;
      Uri contentUri = null;
      Drawable image;
      try {
         ObjectWrapper wrapper = delegate.getSession();
         if (wrapper != null) {
            image = (Drawable)ObjectUnwrapper.unwrap(wrapper);
         } else {
            image = null;
         }
      } catch (RemoteException e) {
         AdLog.error("", e);
         image = null;
      }

      this.drawable = image;

      try {
         contentUri = this.delegate.getContentUri();
      } catch (RemoteException e) {
         AdLog.error("", e);
      }

      this.uri = contentUri;
      double scale;

      try {
         scale = this.delegate.getVolume();
      } catch (RemoteException e) {
         AdLog.error("", e);
         scale = 1.0;
      }

      this.scale = scale;

      try {
         this.delegate.getVersion();
      } catch (RemoteException e) {
         AdLog.error("", e);
      }

      try {
         this.delegate.getCount();
      } catch (RemoteException e) {
         AdLog.error("", e);
      }
   }
}
