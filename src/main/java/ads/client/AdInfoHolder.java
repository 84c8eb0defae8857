/*
 * Reads an app id from the source once, at construction, and exposes it both as adId and as the
 * result of toString.
 */
package ads.client;

import android.os.RemoteException;

import app.ads.AdLog;

public final class AdInfoHolder
{

    public final String adId;
    public final AdIdSource source;

    public AdInfoHolder(AdIdSource adidsource)
    {
        source = adidsource;
        String s;
        try
        {
            s = source.getAppId();
        }
        catch(RemoteException remoteexception)
        {
            AdLog.error("", remoteexception);
            // If the remote call fails, adId stays null, so toString then returns null.
            s = null;
        }
        adId = s;
    }

    @Override
    public final String toString()
    {
        return adId;
    }
}
