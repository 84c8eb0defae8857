/*
 * A runnable task whose execute passes one click event to the wrapped listener's onAdClicked.
 */
package ads.client;

public final class AdClickListenerAdapter extends RunnableBase
{

    public final AdClickListener listener;

    public AdClickListenerAdapter(AdClickListener adclicklistener)
    {
        listener = adclicklistener;
    }

    @Override
    public final void execute()
    {
        listener.onAdClicked();
    }
}
