/*
 * Resolves a binder to an AdMetadataListener. A null binder gives null. A same-process object that
 * implements the interface is returned directly. Any other binder is wrapped in an
 * AdMetadataListenerProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderBase;

public abstract class AdMetadataListenerStub extends BinderBase
    implements AdMetadataListener
{

    public static AdMetadataListener asInterface(IBinder ibinder)
    {
        if(ibinder == null)
        {
            return null;
        }
        IInterface obj = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        if(obj instanceof AdMetadataListener)
        {
            return (AdMetadataListener)obj;
        } else
        {
            return new AdMetadataListenerProxy(ibinder);
        }
    }

    protected AdMetadataListenerStub()
    {
        super(null);
    }
}
