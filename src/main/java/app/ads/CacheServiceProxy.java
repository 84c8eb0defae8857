/*
 * Client side of a cache service binder: each call writes a CacheSession into a request parcel and
 * sends it with code 1 for putCachedAd, 2 for getCachedAd or 3 for getCacheTimestamp. The reply is
 * read before it is recycled.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class CacheServiceProxy extends BinderProxy {

   public CacheServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
   }

   public final ParcelableFileHolder getCachedAd(CacheSession entry) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, entry);
      // The request variable is replaced by the reply, which is the parcel recycled below.
      parcel = this.transactAndRead(2, parcel);
      ParcelableFileHolder holder = (ParcelableFileHolder)ParcelUtil.readParcelable(parcel, ParcelableFileHolder.CREATOR);
      parcel.recycle();
      return holder;
   }

   public final long getCacheTimestamp(CacheSession entry) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, entry);
      parcel = this.transactAndRead(3, parcel);
      // The timestamp is the raw long the remote side writes; no conversion happens here.
      long timestamp = parcel.readLong();
      parcel.recycle();
      return timestamp;
   }

   public final ParcelableFileHolder putCachedAd(CacheSession entry) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, entry);
      parcel = this.transactAndRead(1, parcel);
      ParcelableFileHolder holder = (ParcelableFileHolder)ParcelUtil.readParcelable(parcel, ParcelableFileHolder.CREATOR);
      parcel.recycle();
      return holder;
   }
}
