package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.appopen.AppOpenAdLoader;

public final class AdLoader3 {
    public final String adUnitId;
    public final FlagRegistry.AdRequest adConfig;
    public FlagRegistry.AdServiceProxy adHandle;
    public final FlagRegistry.AdConfig adFormat = FlagRegistry.AdConfig.DEFAULT;
    public final int requestCode;
    public final AppOpenAdLoader.AppOpenAdLoadCallback eventListener;
    public final CallbackList callbacks = new CallbackList();
    public final Context context;

    public AdLoader3(Context context, String str, FlagRegistry.AdRequest adRequest, int i, AppOpenAdLoader.AppOpenAdLoadCallback appOpenAdLoadCallback) {
        this.context = context;
        this.adUnitId = str;
        this.adConfig = adRequest;
        this.requestCode = i;
        this.eventListener = appOpenAdLoadCallback;
    }

    public final void load() {
        try {
            FlagRegistry.AdSizeHolder adSizeHolder = FlagRegistry.AdSizeHolder.getDefault();
            this.adHandle = FlagRegistry.AdServiceLocator.getInstance().createService(this.context, adSizeHolder, this.adUnitId, this.callbacks);
            FlagRegistry.AdClickListener2 adClickListener2 = new FlagRegistry.AdClickListener2(this.requestCode);
            FlagRegistry.AdServiceProxy adServiceProxy = this.adHandle;
            if (adServiceProxy != null) {
                adServiceProxy.setClickListener(adClickListener2);
                this.adHandle.setCallback(new CallbackAdapter(this.eventListener, this.adUnitId));
                this.adHandle.loadRequest(this.adFormat.createRequest(this.context, this.adConfig));
            }
            return;
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
            return;
        }
    }
}
