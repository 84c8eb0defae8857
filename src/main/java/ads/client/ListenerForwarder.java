package ads.client;

import app.callbacks.AdCallback;

/**
 * Forwards ad events to an AdCallback. Each event is dropped when the callback is null.
 */
public final class ListenerForwarder extends AdListenerBase
{

    public final AdCallback listener;

    public ListenerForwarder(AdCallback adcallback)
    {
        listener = adcallback;
    }

    @Override
    public final void onAdClosed()
    {
        if(listener != null)
        {
            listener.onClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel aderrorparcel)
    {
        if(listener != null)
        {
            // The error parcel is dereferenced only when a callback exists.
            listener.onFailedToLoad(aderrorparcel.getError());
        }
    }

    @Override
    public final void onAdLoaded()
    {
        if(listener != null)
        {
            listener.onLoaded();
        }
    }

    @Override
    public final void onAdOpened()
    {
        if(listener != null)
        {
            listener.onOpened();
        }
    }

    @Override
    public final void onAdClicked()
    {
        if(listener != null)
        {
            listener.onClicked();
        }
    }
}
