/*
 * Carries a reward across a Parcel in SafeParcel form; RewardItemCreator, its CREATOR, reads back
 * the same field ids.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/** The reward a rewarded ad grants: its type (field 2) and amount (field 3). */
public final class RewardItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RewardItem> CREATOR = new RewardItemCreator();
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value beginObjectHeader returns must be passed to finishObject, which closes the
        // object after both fields are written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.type, false);
        SafeParcelWriter.writeInt(dest, 3, this.amount);
        SafeParcelWriter.finishObject(dest, start);
    }
}
