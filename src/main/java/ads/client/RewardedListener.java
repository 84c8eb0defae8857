package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel the app hands the settings manager under code 14 (MobileAdsSettingsProxy); it is
 * written as a parcelable, and nothing in the ad client reads a value from it.
 */
public final class RewardedListener implements Parcelable {
    public static final Parcelable.Creator<RewardedListener> CREATOR = new Parcelable.Creator<RewardedListener>() {
        @Override
        public RewardedListener createFromParcel(Parcel parcel) {
            return new RewardedListener();
        }

        @Override
        public RewardedListener[] newArray(int size) {
            return new RewardedListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
