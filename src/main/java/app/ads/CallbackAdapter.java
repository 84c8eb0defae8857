package app.ads;

import app.ads.appopen.AppOpenAdLoader;
import ads.client.AdErrorParcel;

public final class CallbackAdapter extends AdLoadListener {
    public final AppOpenAdLoader.LoadCallback listener;
    public final String adUnitId;

    public CallbackAdapter(
            AppOpenAdLoader.LoadCallback appOpenAdLoadCallback,
            String callbackKey) {
        this.listener = appOpenAdLoadCallback;
        this.adUnitId = callbackKey;
    }

    @Override
    public final void onAdLoaded(AdResponse adResponse) {
        if (listener != null) {
            RemoteClient client =
                    new RemoteClient(adResponse, adUnitId);
            listener.onAdLoaded(client);
        }
    }

    @Override
    public final void onAdResult(AdErrorParcel adError) {
        if (listener != null) {
            Features.AdException error = adError.getAdError();
            listener.onAdFailed(error);
        }
    }

    @Override
    public final void onAdError(int i) {}
}
