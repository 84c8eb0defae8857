package ads.client;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

/**
 * The banner's ad listener as its ad manager calls it (IAdListener): hands each event on to the
 * banner's AdStateListener.
 */
public final class AdStateCallback extends BinderBase implements AdEventListener {
    public final AdStateListener listener;

    public AdStateCallback(AdStateListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = listener;
    }

    /** The codes AdListenerProxy sends. */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: onAdLoaded(); break;
            case 2: onAdFailedToLoad(data.readInt()); break;
            case 3: onAdImpression(); break;
            case 4: onAdClicked(); break;
            case 5: onAdOpened(); break;
            case 6: onAdSwipeClicked(); break;
            case 7: onAdClosed(); break;
            case 8: onAdFailedToLoadWithError(ParcelUtil.readParcelable(data, AdErrorParcel.CREATOR)); break;
            default: return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed();
    }

    @Override
    public final void onAdImpression() {
        this.listener.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel error) {
        this.listener.onAdFailedToLoad(error.toAdError());
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened();
    }

    /** The code alone says less than the error that follows it, so it is not handed on. */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdSwipeClicked() {
        this.listener.onAdClicked();
    }
}
