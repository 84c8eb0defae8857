/*
 * Runnable that reports the held AdErrorParcel as a failure to the listener it gets from the
 * host's adLoader when it runs, not when it is constructed.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ListenerNotifier implements Runnable
{
    public final RewardedLoadCallback host;
    public final AdErrorParcel listener;

    public ListenerNotifier(RewardedLoadCallback host, AdErrorParcel adErrorParcel)
    {
        this.host = host;
        this.listener = adErrorParcel;
    }

    @Override
    public final void run()
    {
        AdLoaderHelper.getListener(this.host.adLoader).notifyFailure(this.listener);
    }
}
