/*
 * Carries an ad request and its request id across an Android Parcel. writeToParcel wraps both
 * fields in a SafeParcelWriter object header, with the request under field id 2 and the id string
 * under field id 3. Reading goes through CREATOR, a ParcelCreator3.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import ads.client.AdRequestParcel;

public final class AdParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AdParcelable> CREATOR = new ParcelCreator3();
   public final AdRequestParcel adRequest;
   public final String requestId;

   public AdParcelable(AdRequestParcel adRequest, String requestId) {
      this.adRequest = adRequest;
      this.requestId = requestId;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // finishObject needs the header position returned here to complete the object once all
      // fields are written.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeParcelable(parcel, 2, this.adRequest, flags, false);
      SafeParcelWriter.writeString(parcel, 3, this.requestId, false);
      SafeParcelWriter.finishObject(parcel, header);
   }
}
