/*
 * Client-side proxy that reads native ad image values over a binder. Each getter sends an empty
 * request under the INativeAdImage descriptor with its own transaction code and decodes one typed
 * reply. The codes must match the numbering on the remote side.
 */
package app.ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.ObjectWrapper;

public final class NativeAdImageProxy extends BinderProxy implements MediaInfoService {
   public NativeAdImageProxy(IBinder remote) {
      super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
   }

   @Override
   public final ObjectWrapper getSession() {
      // The reply parcel is recycled only after its value has been read, so every getter reads
      // first and recycles second.
      Parcel response = this.transactAndRead(1, this.obtainRequestParcel());
      ObjectWrapper result = ObjectWrapper.Stub.asInterface(response.readStrongBinder());
      response.recycle();
      return result;
   }

   @Override
   public final double getVolume() {
      Parcel response = this.transactAndRead(3, this.obtainRequestParcel());
      double result = response.readDouble();
      response.recycle();
      return result;
   }

   @Override
   public final Uri getContentUri() {
      Parcel response = this.transactAndRead(2, this.obtainRequestParcel());
      // ParcelUtil.readParcelable decodes the Uri with Uri.CREATOR.
      Uri result = (Uri)ParcelUtil.readParcelable(response, Uri.CREATOR);
      response.recycle();
      return result;
   }

   @Override
   public final int getVersion() {
      Parcel response = this.transactAndRead(4, this.obtainRequestParcel());
      int result = response.readInt();
      response.recycle();
      return result;
   }

   @Override
   public final int getCount() {
      Parcel response = this.transactAndRead(5, this.obtainRequestParcel());
      int result = response.readInt();
      response.recycle();
      return result;
   }
}
