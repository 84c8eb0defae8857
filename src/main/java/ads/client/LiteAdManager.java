/*
 * Implements the ad manager contract as an inert placeholder. A load attempt logs a warning, posts
 * a warning task to the main thread and reports failure. Almost every other method does nothing or
 * answers null, false or an empty bundle. The only state kept is the ad event listener set through
 * setAdEventListener, which can be read through the public field or the static listenerOf. Methods
 * can therefore be called in any order with no effect beyond that field and the load warning.
 */
package ads.client;

import android.os.Bundle;

import app.ads.AdHostInterface;
import app.ads.AdLog;
import app.ads.AdServiceInterface;
import app.ads.AdServiceInterface2;
import app.ads.AdServiceInterface3;
import app.ads.AdUtils2;
import app.ads.CustomRenderedAdLoadedListener;
import app.ads.StateCallback;
import app.ads.ObjectWrapper;

public final class LiteAdManager extends LiteAdManagerBase
{
    /**
     * Written only by setAdEventListener, and stays null until that call.
     */
    public AdEventListener adEventListener;

    /**
     * Static accessor that returns whatever was last set. getAdEventListener, by contrast, returns
     * null regardless.
     */
    public static AdEventListener listenerOf(LiteAdManager manager)
    {
        return manager.adEventListener;
    }

    @Override
    public final ObjectWrapper getViewWrapper()
    {
        return null;
    }

    /**
     * Unlike loadAd, this load entry neither warns nor reports, and the callback is not invoked.
     */
    @Override
    public final void loadAdWithCallback(AdRequestParcel adrequestparcel, AdLoadCallback adloadcallback)
    {
    }

    @Override
    public final void setAdOpenListener(AdOpenListener adopenlistener)
    {
    }

    @Override
    public final AdViewHolder getAdViewHolder()
    {
        return null;
    }

    @Override
    public final void setAdStateHolder(AdStateHolder adstateholder)
    {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean flag)
    {
    }

    @Override
    public final void destroy()
    {
    }

    @Override
    public final String getMediationAdapterClassName()
    {
        return null;
    }

    @Override
    public final AdInfo getAdInfo()
    {
        return null;
    }

    @Override
    public final String getAdUnitId()
    {
        return null;
    }

    @Override
    public final void setAdCallbackHolder(AdCallbackHolder adcallbackholder)
    {
    }

    @Override
    public final void setStateCallback(StateCallback statecallback)
    {
    }

    /**
     * Both isLoading and isReady answer false, matching a loadAd that never starts a request.
     */
    @Override
    public final boolean isLoading()
    {
        return false;
    }

    @Override
    public final void setUserId(String s)
    {
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void setAdServiceInterface3(AdServiceInterface3 adserviceinterface3)
    {
    }

    @Override
    public final AdEventListener getAdEventListener()
    {
        return null;
    }

    @Override
    public final void setCustomRenderedAdLoadedListener(CustomRenderedAdLoadedListener customrenderedadloadedlistener)
    {
    }

    @Override
    public final void setAdSize(AdSizeHolder adsizeholder)
    {
    }

    @Override
    public final void setAdRequestHolder(AdRequestHolder adrequestholder)
    {
    }

    @Override
    public final void setAdServiceInterface(AdServiceInterface adserviceinterface)
    {
    }

    @Override
    public final AdSizeHolder getAdSize()
    {
        return null;
    }

    @Override
    public final void setAdListenerAdapter(AdListenerAdapter adlisteneradapter)
    {
    }

    /**
     * Returns a fresh empty Bundle on each call instead of null, so callers may read from it or
     * add keys, but changes are not kept.
     */
    @Override
    public final Bundle getExtras()
    {
        return new Bundle();
    }

    @Override
    public final String getResponseId()
    {
        return null;
    }

    @Override
    public final boolean isReady()
    {
        return false;
    }

    /**
     * The one setter that keeps its argument; every other setter and registerService discard
     * theirs.
     */
    @Override
    public final void setAdEventListener(AdEventListener adeventlistener)
    {
        adEventListener = adeventlistener;
    }

    @Override
    public final void setViewWrapper(ObjectWrapper objectwrapper)
    {
    }

    @Override
    public final void resume()
    {
    }

    @Override
    public final void setAdMetadataListener(AdMetadataListener admetadatalistener)
    {
    }

    // The lightweight SDK cannot load ads without Google Play services.
    @Override
    public final boolean loadAd(AdRequestParcel adrequestparcel)
    {
        AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The warning task is posted to the main handler together with this manager, so it runs
        // later on the main thread, after loadAd has already returned false.
        AdUtils2.mainHandler.post(new LightweightWarningRunnable(this));
        // False tells the caller that no request was started.
        return false;
    }

    @Override
    public final void showInterstitial()
    {
    }

    @Override
    public final void stopLoading()
    {
    }

    @Override
    public final void setAdViewHolder(AdViewHolder adviewholder)
    {
    }

    @Override
    public final VideoController getVideoController()
    {
        return null;
    }

    @Override
    public final void setAdClickHandler(AdClickHandler adclickhandler)
    {
    }

    @Override
    public final void setAdHostInterface(AdHostInterface adhostinterface)
    {
    }

    @Override
    public final void setContentUrl(String s)
    {
    }

    @Override
    public final void setImmersiveModeEnabled(boolean flag)
    {
    }

    @Override
    public final void registerService(AdServiceInterface2 adserviceinterface2, String s)
    {
    }

    @Override
    public final void setClickListener(AdClickListener2 adclicklistener2)
    {
    }

    @Override
    public final void setCallback(AdLoadListener adloadlistener)
    {
    }
}
