/*
 * Base for the binder side of the custom-rendered ad loaded listener. asInterface returns null for
 * a null binder, the local listener when one is registered under the descriptor, and otherwise a
 * proxy over the binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomRenderedAdLoadedStub extends BinderBase implements CustomRenderedAdLoadedListener {
    public static CustomRenderedAdLoadedListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // This descriptor must equal the one passed to the constructor, or local lookups always
        // fall back to the proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        if (iInterface instanceof CustomRenderedAdLoadedListener) {
            return (CustomRenderedAdLoadedListener) iInterface;
        }
        return new CustomRenderedAdLoadedProxy(binder);
    }

    protected CustomRenderedAdLoadedStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }
}
