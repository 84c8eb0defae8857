package app.ads;

public final class ListenerNotifier implements Runnable
{
    public final RewardedLoadCallback host;
    public final FlagRegistry.AdErrorParcel listener;

    public ListenerNotifier(RewardedLoadCallback host, FlagRegistry.AdErrorParcel adErrorParcel)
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
