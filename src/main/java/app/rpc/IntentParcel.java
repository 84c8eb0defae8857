/*
 * Wraps one Intent so it can cross a Parcel in the SafeParcelWriter layout, stored as field 1.
 */
package app.rpc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
  public Intent intent;
  public Intent getIntent() {
    return intent;
  }

  public IntentParcel(Intent intent) {
    this.intent = intent;
  }


  public static final Parcelable.Creator<IntentParcel> CREATOR = new Tracker();

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The header position returned here must go to finishObject, so the object's length can be
    // filled in once field 1 is written.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
    SafeParcelWriter.finishObject(parcel, beginObjectHeader);
  }
}
