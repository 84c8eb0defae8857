package ads.client;

import android.os.Parcel;

import app.ads.AdHostInterface;
import app.ads.BinderBase;
import app.ads.ParcelUtil;

public abstract class AdListenerBase extends BinderBase implements AdErrorListener, AdHostInterface {
    public AdListenerBase() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtil.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            onAdError(adErrorParcel);
        } else if (i == 2) {
            onAdShowed();
        } else if (i == 3) {
            onAdDismissed();
        } else if (i == 4) {
            onAdImpression();
        } else if (i != 5) {
            return false;
        } else {
            onAdClicked();
        }
        parcel2.writeNoException();
        return true;
    }
}
