/*
 * Maps each internal listener event one to one onto the matching app-facing callback method,
 * keeping no state besides the held callback.
 */
package ads.client;

import adcore.FullScreenContentCallback;

/**
 * Forwards the full-screen content events to the app's callback. Each event is dropped when the
 * callback is null.
 */
public final class ListenerForwarder extends AdListenerBase
{

    public final FullScreenContentCallback listener;

    public ListenerForwarder(FullScreenContentCallback adcallback)
    {
        listener = adcallback;
    }

    @Override
    public final void onAdDismissed()
    {
        if(listener != null)
        {
            // Dismissed and showed map to the callback's full-screen-content variants, while
            // impression and click keep their names.
            listener.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdError(AdErrorParcel aderrorparcel)
    {
        if(listener != null)
        {
            // Only the error event carries data. The parcel is converted by toErrorInfo, and that
            // conversion runs only when a callback is present.
            listener.onAdFailedToShowFullScreenContent(aderrorparcel.toErrorInfo());
        }
    }

    @Override
    public final void onAdImpression()
    {
        if(listener != null)
        {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdShowed()
    {
        if(listener != null)
        {
            listener.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onAdClicked()
    {
        if(listener != null)
        {
            listener.onAdClicked();
        }
    }
}
