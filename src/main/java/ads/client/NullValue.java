/*
 * Offers three ways to get a rewarded ad for the stored ad unit and request info. createLocal
 * reports a rewarded fallback and returns an empty RewardedAdHolder. createRemote goes through
 * RewardedAdCreator. createFromClientApi calls ClientApi with the wrapped context and a fixed
 * number argument.
 */
package ads.client;

import android.content.Context;

import app.ads.RequestInfo;
import app.ads.RewardedAdCreator;
import app.ads.ObjectUnwrapper;

public final class NullValue extends AdLoaderBase
{
    public final AdBackend adBackend;
    public final Context context;
    public final String adUnitId;
    public final RequestInfo requestInfo;

    public NullValue(AdBackend adBackend, Context context, String s,
            RequestInfo requestInfo)
    {
        this.adBackend = adBackend;
        this.context = context;
        adUnitId = s;
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object createLocal()
    {
        AdBackend.reportFallback(context, "rewarded");
        return new RewardedAdHolder();
    }

    @Override
    public final Object createRemote()
    {
        return RewardedAdCreator.create(context, adUnitId, requestInfo);
    }

    @Override
    public final Object createFromClientApi(ClientApi iads2)
    {
        return iads2.createRewardedAd(ObjectUnwrapper.wrap(context), adUnitId,
                requestInfo, 221310000);
    }
}
